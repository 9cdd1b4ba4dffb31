package com.welsaria.usuario;

import static com.welsaria.usuario.CienciaTest.click;
import static com.welsaria.usuario.CienciaTest.drag;
import static com.welsaria.usuario.CienciaTest.tab;
import static com.welsaria.usuario.CienciaTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.welsaria.usuario.model.MaterialModel;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.main.PropertiesPresenter;
import com.welsaria.usuario.welsaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules under the filter screen: which band a slider position selects, what the query of a band
 * asks, and the local filter that applies every other active filter to the query's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyFiltersTest {

    private MainActivity main;

    private void openFilters() {
        main = Launcher.start();
        tab(main, R.id.botondock4);
        click(main, R.id.btncienciafiltros);
    }

    private String count() {
        return text(main, R.id.txtnumerodemateriales);
    }

    /** The label of each band that is bold, as the slider's listener marks the selected one. */
    private List<Integer> bold(int... labels) {
        List<Integer> bold = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            if (((TextView) main.findViewById(labels[i])).getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                bold.add(i + 1);
            }
        }
        return bold;
    }

    private Object call(String method, Class<?> type, Object argument) throws Exception {
        Field field = MainActivity.class.getDeclaredField("_propertiesPresenter");
        field.setAccessible(true);
        Method rule = PropertiesPresenter.class.getDeclaredMethod(method, type);
        rule.setAccessible(true);
        return rule.invoke(field.get(main), argument);
    }

    /** The ids of the materials the query built for the active filters returns, before the local filter. */
    private List<String> queried() throws Exception {
        Query query = (Query) call("prepareQuery", Query.class, FirebaseFirestore.getInstance().collection("material"));
        List<String> ids = new ArrayList<>();
        for (QueryDocumentSnapshot document : query.get().getResult()) ids.add(document.getId());
        return ids;
    }

    @SuppressWarnings("unchecked")
    private int keptWithoutValues() throws Exception {
        List<MaterialModel> empty = Collections.singletonList(new MaterialModel());
        return ((List<MaterialModel>) call("applyLocalFilter", List.class, empty)).size();
    }

    @Test
    public void sliderPositionSelectsBand() {
        openFilters();
        int[] mohs = {R.id.txt_mohs_fisicas_uno, R.id.txt_mohs_fisicas_dos, R.id.txt_mohs_fisicas_tres};
        // Hardness bounds 5 and 7, both in the middle band: Acero S275 is 5, Hormigón 7.
        drag(main, R.id.fs_mohs_fisicas, 0f);
        assertEquals(Arrays.asList(1), bold(mohs));
        assertEquals("5 materiales encontrados", count());
        drag(main, R.id.fs_mohs_fisicas, 0.34f);
        assertEquals(Arrays.asList(2), bold(mohs));
        assertEquals("6 materiales encontrados", count());
        drag(main, R.id.fs_mohs_fisicas, 0.67f);
        assertEquals(Arrays.asList(3), bold(mohs));
        assertEquals("1 material encontrado", count());
        click(main, R.id.txt_mohs_fisicas);

        // Abrasion has five bands, each matching one label.
        int[] abrasion = {R.id.txt_resistenciaaabrasion_mecanicas_uno, R.id.txt_resistenciaaabrasion_mecanicas_dos,
                R.id.txt_resistenciaaabrasion_mecanicas_tres, R.id.txt_resistenciaaabrasion_mecanicas_cuatro,
                R.id.txt_resistenciaaabrasion_mecanicas_cinco};
        String[] counts = {"2 materiales encontrados", "3 materiales encontrados", "3 materiales encontrados",
                "2 materiales encontrados", "2 materiales encontrados"};
        for (int band = 1; band <= 5; band++) {
            drag(main, R.id.fs_resistenciaabrasion_mecanicas, band * 0.2f - 0.1f);
            assertEquals(Arrays.asList(band), bold(abrasion));
            assertEquals(counts[band - 1], count());
        }
    }

    @Test
    public void bandQueriesAskTheirRange() throws Exception {
        openFilters();
        // Vapour resistance 30 to 100: Granito 30, Pino 40, EPS 60, Hormigón 80.
        drag(main, R.id.fs_vapor_fisicas, 0.5f);
        assertEquals(Arrays.asList("mat_eps", "mat_granito", "mat_hormigon", "mat_pino"), queried());
        assertEquals("4 materiales encontrados", count());
        click(main, R.id.txt_vapor_fisicas);

        // Ductility below 1 (the local filter reads ductility, not the elastic limit).
        drag(main, R.id.fs_ductilidad_mecanicas, 0.1f);
        assertEquals("6 materiales encontrados", count());
        click(main, R.id.txt_ductilidad_mecanicas);

        // Electrical conductivity below 0.01, where the middle band (Fibrocemento 0.0125, Hormigón 0.02) starts.
        drag(main, R.id.fs_conductividad_electricas, 0.1f);
        assertEquals(Arrays.asList("mat_eps", "mat_granito", "mat_gres", "mat_lana_roca", "mat_pino", "mat_pvc",
                "mat_vidrio"), queried());
        assertEquals("7 materiales encontrados", count());
    }

    @Test
    public void localFilterAppliesTheOtherActiveFilters() throws Exception {
        openFilters();
        // The query asks hardness 5 to 7 (the first active filter): Acero S275, Acero inoxidable,
        // Granito, Hormigón, Vidrio, Lana de roca. Vapour resistance is then filtered locally.
        drag(main, R.id.fs_mohs_fisicas, 0.5f);
        drag(main, R.id.fs_vapor_fisicas, 0.1f);
        assertEquals("1 material encontrado", count()); // below 30: Lana 1, not Granito 30
        drag(main, R.id.fs_vapor_fisicas, 0.5f);
        assertEquals("2 materiales encontrados", count()); // 30 to 100: Granito 30, Hormigón 80
        drag(main, R.id.fs_vapor_fisicas, 0.9f);
        assertEquals("3 materiales encontrados", count()); // above 100: both steels, Vidrio

        // Abrasion labels, filtered locally: of those three only Acero inoxidable is "excelente".
        drag(main, R.id.fs_resistenciaabrasion_mecanicas, 0.9f);
        assertEquals("1 material encontrado", count());
        drag(main, R.id.fs_resistenciaabrasion_mecanicas, 0.5f);
        assertEquals("1 material encontrado", count()); // Vidrio, "buena"
        click(main, R.id.txt_resistenciaarasion_mecanicas);
        click(main, R.id.txt_vapor_fisicas);

        // A material without a value fails every band of an active filter, and passes when it is off.
        for (float position : new float[] {0.1f, 0.5f, 0.9f}) {
            drag(main, R.id.fs_mohs_fisicas, position);
            assertEquals(0, keptWithoutValues());
        }
        click(main, R.id.txt_mohs_fisicas);
        assertEquals(1, keptWithoutValues());
    }
}
