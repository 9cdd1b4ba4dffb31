/*
 * Drives the favourites screens from start to finish. Items are saved from their share-link cards,
 * then checked under the main screen's star buttons and in the drawer's Favoritos tabs, and
 * deleted with each row's cross. Lists are read through their adapters: count() takes the item
 * count, and row() builds and binds a fresh holder for position 0, so checks do not depend on
 * laid-out children. After each user action, Launcher.idle lets queued main-looper work, including
 * task results, run. Some assertions read presenter statics and MainActivity.vfapp directly.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welsaria.boommenu.BoomMenuButton;
import com.welsaria.usuario.db.AppDatabase;
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.mvp.search.SearchResultActivity;
import com.welsaria.usuario.util.Constants;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Edificios_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Fabricantes_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Referencias_fragment;
import com.welsaria.usuario.welsaria.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Job 6 of issue 7: items saved from their cards show under the star buttons and in the drawer's
 * Favoritos tabs, the cross deletes them, and the stars then show the empty views.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * This applies to every test here. The test of stars tapped early swaps in an executor that
     * drops tasks.
     */
    @Before
    public void setUp() {
        // The favourites tasks run their background part at once; their results still arrive
        // through the main looper, as on a phone.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void starsAndFavoritosTabsShowWhatIsSavedAndTheCrossDeletesIt() {
        // Launcher.start runs Splash and its timer, then returns the MainActivity that Splash
        // started.
        MainActivity main = Launcher.start();
        ((BottomNavigationView) main.findViewById(R.id.menudock)).setSelectedItemId(R.id.botondock2);

        // Saved as a user saves them: the like buttons and the boom menu's "favoritos" of the cards.
        card(Constants.SHARE_URL.BUILDING + "bld_viviendas").findViewById(R.id.btnlike).performClick();
        // 100 ms of looper time lets the like's save finish before the next card opens. The later
        // idles after clicks serve the same purpose.
        Launcher.idle(100);
        card(Constants.SHARE_URL.COMMERCIAL_REFERENCE + "ref_teja_curva").findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        // The manufacturer is saved through its boom menu rather than a like button.
        BoomMenuButton bmb = card(Constants.SHARE_URL.MANUFACTURER + "man_aceros_ibericos").findViewById(R.id.bmb);
        bmb.performClick();
        // This finds the index of the builder named favoritos. If no builder has that name, get()
        // throws IndexOutOfBoundsException and the test stops here.
        int favoritos = 0;
        while (!bmb.getBuilders().get(favoritos).nombre.equals("favoritos")) favoritos++;
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's buttons sit in the first child of the content's first child. They are clicked
        // at the builder's index, so the test relies on the two orders matching.
        ViewGroup background = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) background.getChildAt(0)).getChildAt(favoritos).performClick();
        Launcher.idle(100);

        // Each star button switches its ViewFlipper to a child. assertShown checks that child's
        // id.
        main.findViewById(R.id.btn_edificios_fav).performClick();
        assertShown(main, R.id.vfrecycleredificios, R.id.recycler_edificios);
        assertEquals("EDIFICIOS FAVORITOS", ((TextView) main.findViewById(R.id.txtedificios)).getText().toString());
        // Exactly one saved building, since only bld_viviendas was liked.
        assertEquals(1, count(main.findViewById(R.id.rvedificios)));
        assertEquals("Viviendas sociales", text(row(main.findViewById(R.id.rvedificios)), R.id.txtnombredeledificio));

        main.findViewById(R.id.btn_refcomerciales_fav).performClick();
        assertShown(main, R.id.vfrecyclerrefcomerciales, R.id.recycler_refcomerciales_favoritos);
        assertEquals(1, count(main.findViewById(R.id.rvrefcomerciales_favoritos)));
        assertEquals("Teja curva roja", text(row(main.findViewById(R.id.rvrefcomerciales_favoritos)), R.id.txtnombre));

        main.findViewById(R.id.btn_fabricantes_fav).performClick();
        assertShown(main, R.id.vfrecyclerfabricantes, R.id.recycler_fabricantes);
        assertEquals(1, count(main.findViewById(R.id.rvfabricantes)));
        // The manufacturer's name is read from the presenter's static list, not from the bound
        // row.
        assertEquals("Aceros Ibéricos", ManufacturersPresenter._favoriteManufacturers.get(0).getName());
        assertEquals(View.VISIBLE, row(main.findViewById(R.id.rvfabricantes)).findViewById(R.id.ivborrarfabricante).getVisibility());

        // The drawer's Favoritos opens the three tabs; each lists what is saved and its cross deletes it.
        ((NavigationView) main.findViewById(R.id.menuIzquierda)).getMenu().performIdentifierAction(R.id.menuizq2, 0);
        Launcher.idle(100);
        // vfapp is a static flipper on MainActivity. After the drawer action, its current child
        // has to be the favoritos view.
        assertEquals(R.id.favoritos, MainActivity.vfapp.getCurrentView().getId());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpagetTab)).getAdapter().getCount());

        // Tab positions as this test uses them: 0 references, 1 manufacturers, 2 buildings.
        View reference = row(tab(main, 0, Referencias_fragment.class));
        assertEquals("Teja curva roja", text(reference, R.id.txtnombre));
        reference.findViewById(R.id.ivborrarreferencia).performClick();
        Launcher.idle(100);
        // Each cross is checked on the presenter's static list, not by recounting the adapter.
        assertTrue(CategoriesPresenter.favoriteCommercialReferences.isEmpty());

        RecyclerView manufacturers = tab(main, 1, Fabricantes_fragment.class);
        assertEquals(1, count(manufacturers));
        row(manufacturers).findViewById(R.id.ivborrarfabricante).performClick();
        Launcher.idle(100);
        assertTrue(ManufacturersPresenter._favoriteManufacturers.isEmpty());

        View building = row(tab(main, 2, Edificios_fragment.class));
        assertEquals("Viviendas sociales", text(building, R.id.txtnombredeledificio));
        building.findViewById(R.id.ivborraredificio).performClick();
        Launcher.idle(100);
        assertTrue(BuildingsPresenter.lista_edificios_local.isEmpty());

        main.findViewById(R.id.btn_edificios_fav).performClick();
        // With all three items deleted, each star shows its empty view instead of its list.
        assertShown(main, R.id.vfrecycleredificios, R.id.ll_no_hay_edificios_guardados);
        main.findViewById(R.id.btn_refcomerciales_fav).performClick();
        assertShown(main, R.id.vfrecyclerrefcomerciales, R.id.ll_no_hay_referencias_guardados);
        main.findViewById(R.id.btn_fabricantes_fav).performClick();
        assertShown(main, R.id.vfrecyclerfabricantes, R.id.ll_no_hay_fabricantes_guardados);

        // A characteristic chosen next shows its manufacturers, not the star's empty view.
        ((ListView) main.findViewById(R.id.lvatributos)).performItemClick(null, 2, 2); // Estructural
        Launcher.idle(100);
        // Choosing a characteristic reuses the manufacturers flipper, which has to switch back
        // from the empty view to the list.
        assertShown(main, R.id.vfrecyclerfabricantes, R.id.recycler_fabricantes);
        assertEquals(2, count(main.findViewById(R.id.rvfabricantes)));
    }

    /** The app's statics start as in a new process: the instrumented package only gives this test a sandbox of its own. */
    @Test
    @Config(instrumentedPackages = "com.welsaria.usuario.db.model")
    public void starsTappedBeforeTheFavouritesLoadShowTheEmptyViews() {
        // Dropping every runnable means no task's background work or result step ever runs, unlike
        // setUp's inline executor.
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the device database has not answered yet
        MainActivity main = Launcher.start();
        main.findViewById(R.id.btn_edificios_fav).performClick();
        assertShown(main, R.id.vfrecycleredificios, R.id.ll_no_hay_edificios_guardados);
        main.findViewById(R.id.btn_fabricantes_fav).performClick();
        assertShown(main, R.id.vfrecyclerfabricantes, R.id.ll_no_hay_fabricantes_guardados);
    }

    @Test
    public void aCardDeletedUnderTheStarLeavesItsHolderWholeForTheNextItem() {
        // Rows are written through the DAOs before launch, so the main screen finds them at
        // start-up without any clicks.
        AppDatabase db = BaseApplication.provideDb();
        // A saved building without photos, and a saved reference whose name leaves its description no room.
        db.buildingDao().insert(new BuildingDBModel("bld_a", "Almacén", "", "2001", "", "", "", "", "", "", "", "", ""));
        db.buildingDao().insert(new BuildingDBModel("bld_b", "Bodega", "", "2002", "https://example.com/b.jpg", "", "", "", "", "", "", "", ""));
        // "Panel " is 6 characters, and 25 repeats give a 150-character name. The later check
        // expects the description then to read only "...".
        db.commercialReferenceDao().insert(new CommercialReferenceDBModel("ref_a", "Panel ".repeat(25), "Descripción breve", "", "", "Obra gruesa", ""));
        db.commercialReferenceDao().insert(new CommercialReferenceDBModel("ref_b", "Teja", "Teja plana", "", "", "Obra gruesa", ""));
        // Two manufacturers with only id and name set, the name equal to the id.
        for (String id : new String[]{"man_a", "man_b"}) {
            ManufacturerModel manufacturer = new ManufacturerModel();
            manufacturer.setId(id);
            manufacturer.setName(id);
            db.manufacturerDao().insert(manufacturer);
        }
        MainActivity main = Launcher.start();

        main.findViewById(R.id.btn_edificios_fav).performClick();
        deleteFirstThenBindItsHolderToTheSecond(main.findViewById(R.id.rvedificios), R.id.ivborraredificio);
        main.findViewById(R.id.btn_fabricantes_fav).performClick();
        deleteFirstThenBindItsHolderToTheSecond(main.findViewById(R.id.rvfabricantes), R.id.ivborrarfabricante);
        main.findViewById(R.id.btn_refcomerciales_fav).performClick();
        RecyclerView references = main.findViewById(R.id.rvrefcomerciales_favoritos);
        assertEquals("...", text(row(references), R.id.txtpostcategoria));
        deleteFirstThenBindItsHolderToTheSecond(references, R.id.ivborrarreferencia);
    }

    /** Scrolling binds the holder of a collapsed card to another saved item; that card must show. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deleteFirstThenBindItsHolderToTheSecond(RecyclerView list, int cross) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made and bound by hand, so the test keeps the exact holder whose cross it
        // clicks.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(cross).performClick();
        Launcher.idle(100);
        // After the cross, the row is collapsed to zero width rather than removed from its holder.
        assertEquals(0, holder.itemView.getLayoutParams().width);
        // Rebinding the same holder to position 1, as scrolling reuse would, has to restore
        // MATCH_PARENT. Otherwise the next item would show in a zero-width card.
        adapter.bindViewHolder(holder, 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.getLayoutParams().width);
    }

    /** Opens an item's card from its share link. */
    private static Activity card(String link) {
        // setClass targets SearchResultActivity directly, so the link travels only as the intent's
        // data and is not resolved through intent filters.
        Activity card = Launcher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SearchResultActivity.class));
        Launcher.idle(100);
        return card;
    }

    /** Selects a Favoritos tab and returns the list its fragment shows. */
    private static RecyclerView tab(MainActivity main, int position, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        Launcher.idle(100);
        // The first attached fragment of the requested type is used. Its root view is cast to
        // RecyclerView, so a fragment with another root fails with ClassCastException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (RecyclerView) fragment.getView();
        }
        // Reached when the selected tab's fragment is not attached.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static int count(RecyclerView list) {
        // The adapter's count, whatever number of rows the list has laid out.
        return list.getAdapter().getItemCount();
    }

    /** The first row as the list's adapter builds and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Building from the adapter needs no laid-out children, but position 0 has to exist.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertShown(Activity main, int flipper, int child) {
        // Compares view ids, so the expected child has to carry a distinct id within its flipper.
        assertEquals(child, ((ViewFlipper) main.findViewById(flipper)).getCurrentView().getId());
    }
}
