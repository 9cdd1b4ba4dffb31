/*
 * Tests the app start and the Espacios route: Launcher.start opens MainActivity on the areas
 * screen; an area button opens a three-level expandable menu in which a category's child is a
 * nested subcategory list whose children are postcategories; choosing a postcategory fills a
 * references grid whose column count the grid buttons change. Further tests cover a start without
 * network through Splash, the favourites view followed by another postcategory, and
 * ExpandableTercerNivelAdaptador on its own. Helpers lay each view out at a fixed 1080 px width
 * and turn packed group and child positions into flat positions, because ExpandableListView clicks
 * take flat positions and row views exist only after layout.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.mvp.Splash;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.welsaria.ExpandableMenu.ExpandableSegundoNivelLista;
import com.welsaria.usuario.welsaria.ExpandableMenu.ExpandableTercerNivelAdaptador;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComercialesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** The start and the Espacios job: area → category → subcategory → postcategory → references grid. */
@RunWith(RobolectricTestRunner.class)
public class EspaciosTest {

    @Test
    public void startOpensMainActivityOnEspaciosWithTheSixAreas() {
        // Checks the first screen: the areas screen, the first dock item selected, the six area
        // titles, and the area buttons already wired.
        MainActivity main = Launcher.start();
        assertEquals(R.id.areasbueno, MainActivity.vfapp.getCurrentView().getId());
        // The first dock item is the one selected at start.
        assertEquals(R.id.botondock1, ((BottomNavigationView) main.findViewById(R.id.menudock)).getSelectedItemId());
        assertEquals(Arrays.asList("OBRA GRUESA", "ACONDICIONAMIENTO", "SOLUCIONES CONSTRUCTIVAS",
                "ESPACIO GROHE - ZONAS HÚMEDAS", "ACABADOS", "PREFABRICADOS"), Arrays.asList(
                text(main, R.id.btnobragruesa_txt), text(main, R.id.btnacondicionamiento_txt),
                text(main, R.id.btnsolucionesconstructivas_txt), text(main, R.id.btnzonashumedas_txt),
                text(main, R.id.btnacabados_txt), text(main, R.id.btnprefabricados_txt)));
        // MainActivity wires the area buttons only once DataHelper's start-up data is there.
        assertTrue(main.findViewById(R.id.btnobragruesa_bueno).hasOnClickListeners());
    }

    @Test
    public void backOnEspaciosLeavesAndStartingAgainListsEachCategoryOnce() {
        // After Back finishes the first activity, a second start sets up again over the same
        // static data; seeing two category rows, not four, shows the categories were not added a
        // second time.
        MainActivity first = Launcher.start();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(Arrays.asList("Cubiertas", "Estructuras"), categoryRows(openArea(Launcher.start(), R.id.btnobragruesa_bueno)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void areaToPostcategoryShowsItsReferencesGridAndGridSizes() {
        MainActivity main = Launcher.start();
        // Obra gruesa, whose visible categories are Cubiertas and Estructuras.
        ExpandableListView menu = openArea(main, R.id.btnobragruesa_bueno);
        assertEquals(R.id.areaseleccionada, MainActivity.vfapp.getCurrentView().getId());
        assertEquals("OBRA GRUESA", text(main, R.id.txtnombredelareaseleccionada));
        // Only visible categories of the area, by name.
        assertEquals(Arrays.asList("Cubiertas", "Estructuras"), categoryRows(menu));

        // Category 1 is Estructuras; its subcategories come out by name, Acero before Hormigón.
        ExpandableSegundoNivelLista subcategories = openCategory(menu, 1);
        assertEquals(Arrays.asList("Acero", "Hormigón"), groups(subcategories.getExpandableListAdapter()));
        // Subcategory 0 is Acero and its postcategory 0 is Perfiles de acero, which gives the path
        // asserted below.
        choose(subcategories, 0, 0);

        assertEquals(R.id.rlrefcomerciales, MainActivity.vfapp.getCurrentView().getId());
        assertEquals("Estructuras > Acero > Perfiles de acero", text(main, R.id.txtrutarefcomercial));
        assertEquals(Arrays.asList("Perfil IPE 200"), cardNames(main));
        // A freshly opened grid uses two columns.
        assertEquals(2, spanCount(main));

        // The two arrays are read in step: the 3-column button gives 3 spans, the 1-column button
        // 1 and the 2-column button 2, and the loop ends with the default of 2 again.
        int[] buttons = {R.id.btncuadricula3_referencias, R.id.btncuadricula1_referencias, R.id.btncuadricula2_referencias};
        int[] spans = {3, 1, 2};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(spans[i], spanCount(main));
            // Changing the column count keeps the same cards.
            assertEquals(Arrays.asList("Perfil IPE 200"), cardNames(main));
        }

        // A name that takes all the room leaves the description only its dots, in the 1- and 2-column grids.
        RecyclerView grid = main.findViewById(R.id.rvrefcomerciales);
        // A separate adapter is bound to one reference whose name is "Panel " repeated 25 times,
        // 150 characters, to see how the description is cut when the name takes all the room.
        @SuppressWarnings("rawtypes")
        RecyclerView.Adapter adapter = new RecyclerRefComercialesAdapter(Arrays.asList(new CommercialReferenceModel(
                "ref_larga", "Panel ".repeat(25), "Descripción breve", new ArrayList<>(), "man_construcciones_norte")), "ver referencias");
        for (int button : new int[]{R.id.btncuadricula1_referencias, R.id.btncuadricula2_referencias}) {
            // The button is clicked before each bind so that binding happens under the column
            // setting that button leaves; the grid is only the parent for the new holder and still
            // holds its own adapter.
            main.findViewById(button).performClick();
            RecyclerView.ViewHolder card = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(card, 0);
            assertEquals("...", ((TextView) card.itemView.findViewById(R.id.txtpostcategoria)).getText().toString());
        }
    }

    @Test
    public void withoutNetworkTheStartSaysSoAndOpensNothing() {
        // A null active network info is how the shadow reports that the device has no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity splash = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
        assertEquals("Vaya! Parece que no tienes acceso a internet. Conectate a internet e inténtalo de nuevo",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void postcategoryAfterTheFavouritesStarShowsTheGrid() {
        MainActivity main = Launcher.start();
        // In Acabados the first category is Pavimentos, whose subcategories are Madera and
        // Revestimientos cerámicos.
        ExpandableListView menu = openArea(main, R.id.btnacabados_bueno);
        ExpandableSegundoNivelLista subcategories = openCategory(menu, 0);
        assertEquals(Arrays.asList("Madera", "Revestimientos cerámicos"), groups(subcategories.getExpandableListAdapter()));
        choose(subcategories, 0, 0);
        assertEquals(Arrays.asList("Tarima de roble"), cardNames(main));

        ViewFlipper grids = main.findViewById(R.id.vfrecyclerrefcomerciales);
        // The star switches the inner flipper away from the references grid.
        main.findViewById(R.id.btn_refcomerciales_fav).performClick();
        Launcher.idle(100);
        assertNotEquals(R.id.recycler_refcomerciales, grids.getCurrentView().getId());

        // Back from the favourites view returns to the area screen.
        main.onBackPressed();
        assertEquals(R.id.areaseleccionada, MainActivity.vfapp.getCurrentView().getId());
        // The same nested list is reused: subcategory 1 is Revestimientos cerámicos and its first
        // postcategory is Gres porcelánico.
        choose(subcategories, 1, 0);
        assertEquals(R.id.rlrefcomerciales, MainActivity.vfapp.getCurrentView().getId());
        // Choosing a postcategory switches the inner flipper back to the grid.
        assertEquals(R.id.recycler_refcomerciales, grids.getCurrentView().getId());
        assertEquals("Pavimentos > Revestimientos cerámicos > Gres porcelánico", text(main, R.id.txtrutarefcomercial));
        assertEquals(Arrays.asList("Baldosa de gres 60x60"), cardNames(main));
        // The 2-column size, no longer the favourites' one.
        assertEquals(RecyclerRefComercialesAdapter.dp2px(230), ((RecyclerView) main.findViewById(R.id.rvrefcomerciales))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tarjeta).getLayoutParams().height);
        // Title and buttons as the 2-column button leaves them.
        assertEquals("PRODUCTOS", text(main, R.id.txttitulorefcom));
        // getCreatedFromResId gives the drawable resource each background came from: the 2-column
        // button is shown as chosen and the star as not chosen.
        assertEquals(R.drawable.boton_redondo_amarillo_bordenegro, background(main, R.id.btncuadricula2_referencias));
        assertEquals(R.drawable.boton_redondo_negro, background(main, R.id.btn_refcomerciales_fav));
    }

    /**
     * The menu's positions: a category's only child is its subcategory list, which shows only the
     * subcategories that have postcategories, by name; a postcategory's id is its position, which
     * MainActivity's listener passes on as the position.
     */
    @Test
    public void menuAdapterPositionsAndIds() {
        // Maps each category id to its group position; the third group, C, has no id here.
        HashMap<String, Integer> index = new HashMap<>();
        index.put("cat_a", 0);
        index.put("cat_b", 1);
        // One list and one map per category, indexed like the ids: the list holds subcategory
        // names and the map links each subcategory to its postcategories.
        List<ArrayList<String>> secondLevel = new ArrayList<>(Arrays.asList(new ArrayList<String>(), new ArrayList<String>()));
        List<LinkedHashMap<String, ArrayList<String>>> data = new ArrayList<>(Arrays.asList(
                new LinkedHashMap<String, ArrayList<String>>(), new LinkedHashMap<String, ArrayList<String>>()));
        ExpandableTercerNivelAdaptador adapter = new ExpandableTercerNivelAdaptador(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("A", "B", "C")), new ArrayList<>(Arrays.asList("cat_a", "cat_b")), index, secondLevel, data);

        // The id is looked up in the index to pick the list; the unknown id changes nothing, as
        // the next check shows.
        adapter.updateSecondLevels("cat_b", new ArrayList<>(Arrays.asList("Zeta", "Alfa")));
        adapter.updateSecondLevels("cat_unknown", new ArrayList<>(Arrays.asList("X")));
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList("Zeta", "Alfa")), secondLevel);
        // Zeta and Alfa get postcategories, Vacía gets none and the unknown category is ignored.
        adapter.updateLinkedMap("cat_b", "Zeta", new ArrayList<>(Arrays.asList("z1")));
        adapter.updateLinkedMap("cat_b", "Vacía", new ArrayList<String>());
        adapter.updateLinkedMap("cat_b", "Alfa", new ArrayList<>(Arrays.asList("a1", "a2")));
        adapter.updateLinkedMap("cat_unknown", "Beta", new ArrayList<>(Arrays.asList("b1")));
        assertEquals(1, adapter.getChildrenCount(1));

        // Building the child view with null parents makes the nested list and also records this
        // group as the active category position.
        ExpandableListAdapter second = ((ExpandableListView) adapter.getChildView(1, 0, true, null, null)).getExpandableListAdapter();
        assertEquals(1, CategoriesPresenter.activeCategoryPosition);
        // Alfa now comes before Zeta although added after it, and Vacía, which has no
        // postcategories, is left out.
        assertEquals(Arrays.asList("Alfa", "Zeta"), groups(second));
        assertEquals("a2", second.getChild(0, 1));
        assertEquals("z1", second.getChild(1, 0));
        // The child id equals the child's position, here 1 for a2.
        assertEquals(1, second.getChildId(0, 1));
        // A group past the data (C) gets an empty subcategory list.
        assertEquals(0, ((ExpandableListView) adapter.getChildView(2, 0, true, null, null)).getExpandableListAdapter().getGroupCount());
        assertEquals(2, CategoriesPresenter.activeCategoryPosition);
    }

    private static ExpandableListView openArea(MainActivity main, int areaButton) {
        main.findViewById(areaButton).performClick();
        Launcher.idle(100);
        return main.findViewById(R.id.expandible_listview);
    }

    /** Taps the category row and returns the subcategory list the menu shows under it. */
    private static ExpandableSegundoNivelLista openCategory(ExpandableListView menu, int category) {
        // Tapping the header expands the category; its one child row then sits at a flat position
        // such as 2 for category 1, where group 0 is at 0 and group 1 at 1.
        tap(menu, ExpandableListView.getPackedPositionForGroup(category));
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(category, 0));
        // getChildAt counts only laid-out rows, so the first visible position is subtracted from
        // the flat position.
        return (ExpandableSegundoNivelLista) menu.getChildAt(flat - menu.getFirstVisiblePosition());
    }

    /** Taps the subcategory row, then its postcategory row, and lets the references load. */
    private static void choose(ExpandableListView subcategories, int subcategory, int postcategory) {
        // Tapping an expanded group would collapse it again, so the tap is skipped when the group
        // is already open.
        if (!subcategories.isGroupExpanded(subcategory)) {
            tap(subcategories, ExpandableListView.getPackedPositionForGroup(subcategory));
        }
        tap(subcategories, ExpandableListView.getPackedPositionForChild(subcategory, postcategory));
        Launcher.idle(100);
    }

    /** Lays the list out and taps the row at the packed position as a touch does. */
    private static void tap(ExpandableListView list, long packedPosition) {
        // Layout before the tap makes the row views exist, and layout after it builds the rows the
        // tap has just revealed.
        layout(list);
        int flat = list.getFlatListPosition(packedPosition);
        // The adapter's item id is passed too, so listeners that read the id get the same value as
        // from a real touch.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        layout(list);
    }

    private static void layout(View view) {
        // A 5000 px height lets every row of these short lists be laid out at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    private static List<String> categoryRows(ExpandableListView menu) {
        layout(menu);
        List<String> rows = new ArrayList<>();
        // Reads each laid-out row, which are all category headers here because every group is
        // collapsed when it is called.
        for (int i = 0; i < menu.getChildCount(); i++) {
            rows.add(((TextView) menu.getChildAt(i).findViewById(R.id.rowParentText)).getText().toString());
        }
        return rows;
    }

    private static List<Object> groups(ExpandableListAdapter adapter) {
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) groups.add(adapter.getGroup(i));
        return groups;
    }

    private static List<String> cardNames(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.rvrefcomerciales);
        layout(grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Only positions laid out have holders, so each card must fit inside the 5000 px pass.
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtnombre)).getText().toString());
        }
        return names;
    }

    private static int spanCount(MainActivity main) {
        // The column count is read from the grid's GridLayoutManager.
        return ((GridLayoutManager) ((RecyclerView) main.findViewById(R.id.rvrefcomerciales)).getLayoutManager()).getSpanCount();
    }

    private static int background(MainActivity main, int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
