/*
 * Robolectric tests that drive MainActivity's Ciencia tab along its two routes: browsing families,
 * then subfamilies, then a materials grid and one material's detail screen; and setting property
 * sliders that count matching materials before opening the grid. Small static helpers tap views,
 * select bottom tabs, end slider drags and read text, and each then calls Launcher.idle so the
 * assertions that follow see the result. screen() reads the current child of MainActivity's static
 * view flipper, so every screen check goes through that one shared field. The expected counts and
 * names are exact values from the data the app loads at start.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ramotion.fluidslider.FluidSlider;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.welsaria.AbrirMaterial;
import com.welsaria.usuario.welsaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Ciencia jobs: materials by family and subfamily, and materials by property filters. */
@RunWith(RobolectricTestRunner.class)
public class CienciaTest {

    /**
     * Taps the view with the given id through its click listener, then idles so that work the tap
     * posts has run before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Launcher.idle(100);
    }

    /**
     * setSelectedItemId fires the bottom bar's item-selected listener just as a tap on that item
     * would, so this switches screens without a touch event.
     */
    static void tab(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.menudock)).setSelectedItemId(itemId);
        Launcher.idle(100);
    }

    /** A drag that ends at the given position: the stand-in runs its end-tracking listener on ACTION_UP. */
    static void drag(Activity activity, int sliderId, float position) {
        // The position is set before the up event so that the listener run on ACTION_UP reads the
        // new value, not the old one.
        FluidSlider slider = activity.findViewById(sliderId);
        slider.setPosition(position);
        // All times and coordinates are zero because only the action of the event is read here.
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Launcher.idle(100);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int screen() {
        // Relies on the static flipper field, which holds the views of the activity the test last
        // started.
        return MainActivity.vfapp.getCurrentView().getId();
    }

    /** Lays the grid out and returns its cards' views in order. */
    static List<View> cards(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rvmateriales);
        // The RecyclerView creates and binds its holders only during layout, so without this fixed
        // 1080 by 2000 pass findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Only positions that fit inside the 2000 px layout have holders, so a grid with more
            // cards than fit would give null here.
            cards.add(grid.findViewHolderForAdapterPosition(i).itemView);
        }
        return cards;
    }

    static List<String> cardNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View card : cards(activity)) {
            names.add(((TextView) card.findViewById(R.id.txtnombre)).getText().toString());
        }
        return names;
    }

    @Test
    public void familyToSubfamilyToMaterialsToMaterialCard() {
        MainActivity main = Launcher.start();
        tab(main, R.id.botondock4);
        assertEquals(R.id.cienciaescoger, screen());
        click(main, R.id.btnciencialista);
        assertEquals(R.id.familias, screen());

        click(main, R.id.btnmetales);
        assertEquals(R.id.subfamilias, screen());
        assertEquals("SUBFAMILIAS DE Metales", text(main, R.id.txtsubfamilias));
        ListView subfamilies = main.findViewById(R.id.lvsubfamilias);
        assertEquals(2, subfamilies.getAdapter().getCount());
        // Item 1 is the second subfamily; item 0, clicked below, is the one whose materials are
        // the two steels.
        assertEquals("Aleaciones de aluminio", subfamilies.getAdapter().getItem(1));

        // The row view comes straight from the adapter because the ListView has not been laid out
        // and may have no child at position 0.
        subfamilies.performItemClick(subfamilies.getAdapter().getView(0, null, subfamilies), 0, 0);
        Launcher.idle(100);
        assertEquals(R.id.materiales, screen());
        assertEquals("2 materiales encontrados", text(main, R.id.txtmaterialesencontrados));
        assertEquals(Arrays.asList("Acero inoxidable", "Acero S275"), cardNames(main));

        // The card's button starts AbrirMaterial, and Launcher.next hands that started activity
        // back for reading.
        cards(main).get(1).findViewById(R.id.btn).performClick();
        AbrirMaterial card = Launcher.next(main);
        assertEquals("Acero S275", text(card, R.id.txttitulomaterialdatos));
        assertEquals("Metales - Aceros", text(card, R.id.txtsubtitulomaterialdatos));
        assertEquals("Densidad: 7.85", text(card, R.id.txt_densidad_fisicasab));
        // The density text shows 7.85 while its bar shows 8, so the bar holds a whole-number form
        // of the value rather than the decimal.
        assertEquals(8, ((SeekBar) card.findViewById(R.id.sb_densidad_fisicasab)).getProgress());
        assertEquals(4, ((SeekBar) card.findViewById(R.id.sb_resistenciaabrasion_mecanicas)).getProgress());
        assertEquals(100, ((SeekBar) card.findViewById(R.id.sb_oxidacion_quimicas)).getProgress());
    }

    @Test
    public void filtersCountThenGridThenClear() {
        MainActivity main = Launcher.start();
        tab(main, R.id.botondock4);
        click(main, R.id.btncienciafiltros);
        assertEquals(R.id.cienciafiltros, screen());
        // This button turns the inner property flipper to the electrical page, where the
        // conductivity slider lives.
        click(main, R.id.btnelectricas);
        assertEquals(R.id.propiedades_electricas,
                ((ViewFlipper) main.findViewById(R.id.vfpropiedades)).getCurrentView().getId());

        // Electrical conductivity, middle band (0.01 to 0.1): Fibrocemento 0.0125 and Hormigón 0.02.
        // The slider must set its own band flags, or the filter has no band and counts nothing.
        drag(main, R.id.fs_conductividad_electricas, 0.5f);
        assertEquals("2 materiales encontrados", text(main, R.id.txtnumerodemateriales));
        // Once the count is shown, the preload progress bar is hidden again.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pbprecargademateriales).getVisibility());
        CheckedTextView header = main.findViewById(R.id.txt_conductividad_electricas);
        assertTrue(header.isChecked());

        // With this the only filter, unchecking its header drops the count to 0; checking it again
        // brings back 2, so the slider's band survives while the header is off.
        click(main, R.id.txt_conductividad_electricas);
        assertFalse(header.isChecked());
        assertEquals("0 materiales encontrados", text(main, R.id.txtnumerodemateriales));
        click(main, R.id.txt_conductividad_electricas);
        assertEquals("2 materiales encontrados", text(main, R.id.txtnumerodemateriales));

        // Tapping the count bar opens the grid with the counted materials.
        click(main, R.id.precarga);
        assertEquals(R.id.materiales, screen());
        assertEquals("2 materiales encontrados", text(main, R.id.txtmaterialesencontrados));
        assertEquals(Arrays.asList("Fibrocemento", "Hormigón armado"), cardNames(main));

        // Back from the grid returns to the filter screen.
        main.onBackPressed();
        assertEquals(R.id.cienciafiltros, screen());
        // Clearing unchecks the header, returns the slider to 0 and sets the count to 0.
        click(main, R.id.btnborrarfiltros);
        assertEquals("0 materiales encontrados", text(main, R.id.txtnumerodemateriales));
        assertFalse(header.isChecked());
        assertEquals(0f, ((FluidSlider) main.findViewById(R.id.fs_conductividad_electricas)).getPosition(), 0f);
        // With no filter left, the count bar has nothing to show.
        click(main, R.id.precarga);
        assertEquals(R.id.cienciafiltros, screen());
        // With nothing counted, the bar shows this toast and stays on the filter screen instead of
        // opening an empty grid.
        assertEquals("No hay materiales con esas características", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buscarTabFiltersLikeTheFiltersButton() {
        MainActivity main = Launcher.start();
        tab(main, R.id.botondock4);
        // Entering the families route first is the point of the test: the mode it sets must be
        // undone by the Buscar tab.
        click(main, R.id.btnciencialista);
        // Coming from the families route, the Buscar tab must put the screen in filter mode: a drag
        // then shows its count and stays on the screen instead of opening the grid.
        tab(main, R.id.botondock5);
        assertEquals(R.id.cienciafiltros, screen());

        // Ductility above 100: only PVC (120).
        drag(main, R.id.fs_ductilidad_mecanicas, 0.9f);
        assertEquals(R.id.cienciafiltros, screen());
        // A count of one uses the singular form of the text.
        assertEquals("1 material encontrado", text(main, R.id.txtnumerodemateriales));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pbprecargademateriales).getVisibility());
    }
}
