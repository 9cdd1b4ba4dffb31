/*
 * Robolectric tests that drive the app the way a user does: they start MainActivity through
 * Launcher, move through the dock, the area buttons, the nested expandable lists and the grids,
 * then open a card pager and check the current card's views, its share and boom-menu intents, and
 * what a like writes to the database and to the presenters' static favourites lists. Each step
 * that posts work is followed by Launcher.idle, so that views and saved rows exist before they are
 * read. The private helpers reproduce those user steps and always look views up inside one card
 * fragment's view, because several pages of the pager carry the same ids.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsaria.boommenu.BoomButtons.BoomButtonBuilder;
import com.welsaria.boommenu.BoomMenuButton;
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.mvp.search.SearchResultActivity;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The detail cards of a commercial reference, a building and a manufacturer, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * Runs before every test. Without it, the rows that the asserts read just after a like would
     * depend on a background thread having finished.
     */
    @Before
    public void setUp() {
        // The favourites tasks do their database work at once; their results still arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Hormigón HA-25 is reached from Obra gruesa through category 1, subcategory 1, postcategory 0
     * and the first reference. The test then checks the card's texts, its photo pager, the share
     * text, the save and the manufacturer link, in that order.
     */
    @Test
    public void referenceCardShowsPhotosCertificatesSharesSavesAndOpensItsManufacturer() {
        Activity pager = reference(Launcher.start(), R.id.btnobragruesa_bueno, 1, 1, 0, 0);
        View card = card(pager);
        assertEquals("Hormigón HA-25", text(card, R.id.txtnombrereferenciacomercial));
        assertEquals("Obra gruesa", text(card, R.id.txttitulo));
        assertEquals("Estructuras > Hormigón > Hormigón armado", text(card, R.id.txtsubtitulo));
        assertEquals(Arrays.asList("Marcado CE"), certificates(card));

        ViewPager photos = card.findViewById(R.id.imagenviewpager);
        assertEquals(2, photos.getAdapter().getCount());
        // 2200 ms lets one auto-advance interval pass, moving from photo 0 to photo 1. With only 2
        // photos, the next advance wraps back to photo 0.
        Launcher.idle(2200);
        assertEquals(1, photos.getCurrentItem());
        Launcher.idle(4000); // one more interval plus the slowed-down scroll: from the last photo back to the first
        assertEquals(0, photos.getCurrentItem());
        photos.getChildAt(0).findViewById(R.id.imagenviewpager).performClick(); // a tapped photo opens full size
        // The full-size photo opens in a dialog, so it is looked up through the latest dialog that
        // Robolectric recorded.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.photoview));

        card.findViewById(R.id.btnshare).performClick();
        // Share starts an activity instead of showing a view, so the intent is taken from the
        // activity's shadow.
        Intent share = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Mira Hormigón HA-25 en Welsaria: https://share-host.example/r/ref_hormigon_ha25",
                share.getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.btnlike).performClick();
        // The idle delivers the save task's result, which makes both the DAO row and the
        // presenter's list readable below.
        Launcher.idle(100);
        CommercialReferenceDBModel saved = BaseApplication.provideDb().commercialReferenceDao().findOneMaterialById("ref_hormigon_ha25");
        assertEquals("Hormigón HA-25", saved.getName());
        // The card's photos are stored as one comma-joined string, in the same order as the pager
        // shows them.
        assertEquals("https://example.com/img/hormigon-ha25.jpg,https://example.com/img/hormigon-ha25-obra.jpg", saved.getPhotoUrl());
        assertEquals("man_construcciones_norte", saved.getManufacturerId());
        assertEquals("Obra gruesa", saved.getArea());
        assertEquals("ref_hormigon_ha25", CategoriesPresenter.favoriteCommercialReferences.get(0).getId());

        card.findViewById(R.id.btnabrirfabricante).performClick();
        Launcher.idle(100);
        // The manufacturer opens in a new pager activity. Reached from a reference, its subtitle
        // is built from that reference's name in lower case.
        View maker = card(Launcher.next(pager));
        assertEquals("Construcciones Norte", text(maker, R.id.txtfabricante));
        assertEquals("Propietario de hormigón ha-25", text(maker, R.id.txtsubtitulofabricante));
    }

    /**
     * Panel de lana de roca is reached with every index 0 and has two certificates. The gres tile
     * has none, and in that case both the heading and the container are GONE rather than shown
     * empty.
     */
    @Test
    public void referenceCardListsOnlyItsCertificatesAndSavesOnce() {
        MainActivity main = Launcher.start();
        View panel = card(reference(main, R.id.btnacondicionamiento_bueno, 0, 0, 0, 0));
        assertEquals(Arrays.asList("Marcado CE", "Etiqueta ecológica europea"), certificates(panel));

        panel.findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        // A second like on the same card adds no row: a toast reports that the reference is
        // already saved, and the DAO still holds exactly one.
        panel.findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        assertEquals("La referencia Panel de lana de roca 50 mm ya está guardado en favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BaseApplication.provideDb().commercialReferenceDao().getAll().size());

        View gres = card(reference(main, R.id.btnacabados_bueno, 0, 1, 0, 0));
        assertEquals("Baldosa de gres 60x60", text(gres, R.id.txtnombrereferenciacomercial));
        assertEquals(View.GONE, gres.findViewById(R.id.txtCertificates).getVisibility());
        assertEquals(View.GONE, gres.findViewById(R.id.certificates).getVisibility());
    }

    /**
     * The dock's second item shows the buildings grid, three buildings listed alphabetically.
     */
    @Test
    public void buildingsGridSizesAndBuildingCardWithExternalReferences() {
        MainActivity main = dock(Launcher.start(), R.id.botondock2);
        RecyclerView grid = main.findViewById(R.id.rvedificios);
        assertEquals(Arrays.asList("Biblioteca municipal", "Polideportivo cubierto", "Viviendas sociales"),
                texts(grid, R.id.txtnombredeledificio));
        // Each entry holds a button id, the span count it should set and the card height in dp.
        // For example, the two-column button gives span 2 and a height of dp2px(230).
        int[][] sizes = {{R.id.btncuadricula3_edificios, 3, 150}, {R.id.btncuadricula2_edificios, 2, 230}, {R.id.btncuadricula1_edificios, 1, 280}};
        for (int[] size : sizes) {
            main.findViewById(size[0]).performClick();
            Launcher.idle(100);
            assertEquals(size[1], ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // The expected height goes through the adapter's own dp2px, so the check holds at any
            // screen density.
            assertEquals(RecyclerEdificiosAdapter.dp2px(size[2]),
                    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tarjeta).getLayoutParams().height);
        }

        // Tapping the first building's image opens the card pager.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_kenburns).performClick();
        Activity pager = Launcher.next(main);
        // The second card: the activity's own view lookup would find the first card's zones.
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1);
        Launcher.idle(100);
        View card = card(pager);
        // Shows that a lookup through the activity finds a different view than a lookup inside the
        // card, which is why every check below goes through the card's own view.
        assertNotSame(pager.findViewById(R.id.zona_areas_ext), card.findViewById(R.id.zona_areas_ext));
        assertEquals("Polideportivo cubierto", text(card, R.id.txtnombre));
        // autoViewPager holds the building's photos, and this building has two.
        assertEquals(2, ((ViewPager) card.findViewById(R.id.autoViewPager)).getAdapter().getCount());

        card.findViewById(R.id.btnshare).performClick();
        assertEquals("Mira Polideportivo cubierto en Welsaria: https://share-host.example/b/bld_polideportivo",
                shadowOf(pager).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // The external references drill-down replaces the flipper's zone at each level: areas,
        // then categories, then references, each listed in capitals.
        card.findViewById(R.id.btnverrefcomercialesdeunedificio).performClick();
        Launcher.idle(100);
        assertShown(card, R.id.zona_areas_ext);
        assertEquals(Arrays.asList("CUBIERTA", "ESTRUCTURA"), rows(card, R.id.lvareasexternas));
        // Index 1 is ESTRUCTURA, whose categories are ACERO and HORMIGÓN. Index 1 again picks
        // HORMIGÓN, which lists a single reference.
        click(card, R.id.lvareasexternas, 1);
        assertShown(card, R.id.zona_categorias_ext);
        assertEquals(Arrays.asList("ACERO", "HORMIGÓN"), rows(card, R.id.lvcategoriasexternas));
        click(card, R.id.lvcategoriasexternas, 1);
        assertShown(card, R.id.zona_referencias_ext);
        assertEquals(Arrays.asList("HORMIGÓN HA-30"), rows(card, R.id.lvreferenciasext));
        click(card, R.id.lvreferenciasext, 0);
        // A reference with a manufacturer starts an activity carrying the manufacturer's id and
        // accion "manufacturer"; it does not open a card in place.
        Intent maker = shadowOf(pager).getNextStartedActivity();
        assertEquals("man_construcciones_norte", maker.getStringExtra("id"));
        assertEquals("manufacturer", maker.getStringExtra("accion"));

        card.findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        assertEquals("Polideportivo cubierto", BaseApplication.provideDb().buildingDao().findBuildingById("bld_polideportivo").getName());
        assertEquals("bld_polideportivo", BuildingsPresenter.lista_edificios_local.get(0).getId());
    }

    /**
     * Biblioteca municipal, the first building. Its subtitle joins the architects with " , ", each
     * award becomes a bullet line ending in a newline, and the second building, which has no
     * awards, gets a fixed sentence instead.
     */
    @Test
    public void buildingCardAwardsReferencesWithoutManufacturerBackStepsAndSavingOnce() {
        MainActivity main = dock(Launcher.start(), R.id.botondock2);
        RecyclerView grid = main.findViewById(R.id.rvedificios);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_kenburns).performClick();
        Activity pager = Launcher.next(main);
        View card = card(pager);
        assertEquals("Ana Ruiz , Luis Martín", text(card, R.id.txtsubtitulo));
        assertEquals("• Premio de arquitectura regional 2013\n", text(card, R.id.awards_text));
        assertEquals("Este edificio no tiene premios", text(page(pager, 1), R.id.awards_text));

        card.findViewById(R.id.btnverrefcomercialesdeunedificio).performClick();
        Launcher.idle(100);
        assertEquals(Arrays.asList("ESTRUCTURA", "FACHADA", "INTERIOR"), rows(card, R.id.lvareasexternas));
        // The next card loads its own references meanwhile; this card's areas still open their categories.
        page(pager, 1).findViewById(R.id.btnverrefcomercialesdeunedificio).performClick();
        Launcher.idle(100);
        // Index 1 here is FACHADA, whose only category is VIDRIO.
        click(card, R.id.lvareasexternas, 1);
        assertEquals(Arrays.asList("VIDRIO"), rows(card, R.id.lvcategoriasexternas));
        click(card, R.id.lvcategoriasexternas, 0);
        ListView references = card.findViewById(R.id.lvreferenciasext);
        // The row is built straight from the adapter. A reference without a manufacturer hides its
        // arrow, and tapping it shows a toast and starts nothing.
        View row = references.getAdapter().getView(0, null, references);
        assertEquals(View.GONE, row.findViewById(R.id.arrow).getVisibility());
        click(card, R.id.lvreferenciasext, 0);
        assertEquals("No hay información extra sobre el fabricante", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pager).getNextStartedActivity());

        // Each back arrow moves one zone up: references to categories, categories to areas, and
        // areas to the card's main zone.
        card.findViewById(R.id.ivatrasreferencias).performClick();
        assertShown(card, R.id.zona_categorias_ext);
        card.findViewById(R.id.ivatrascategorias).performClick();
        assertShown(card, R.id.zona_areas_ext);
        card.findViewById(R.id.ivatrasareas).performClick();
        assertShown(card, R.id.zona_principal);

        card.findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        // Saving the same building twice gives the already-saved toast and leaves a single row.
        card.findViewById(R.id.btnlike).performClick();
        Launcher.idle(100);
        assertEquals("El edificio Biblioteca municipal ya está guardado en favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BaseApplication.provideDb().buildingDao().getAll().size());
    }

    /**
     * A manufacturer reached from the characteristics list gets the subtitle "characteristic >
     * name", and its attributes are shown as bullet lines.
     */
    @Test
    public void manufacturerCardFromCharacteristicLinksSavesSharesAndShowsItsReferences() {
        MainActivity main = dock(Launcher.start(), R.id.botondock3);
        Activity pager = manufacturer(main, 2, 1); // Estructural: Aceros Ibéricos, Construcciones Norte
        View card = card(pager);
        assertEquals("Construcciones Norte", text(card, R.id.txtfabricante));
        assertEquals("Estructural > Construcciones Norte", text(card, R.id.txtsubtitulofabricante));
        assertEquals("• Estructural\n• Aislante térmico\n", text(card, R.id.txtatributouno));

        // Web opens as ACTION_VIEW and the phone number as ACTION_DIAL, where the number is the
        // URI's scheme-specific part. Social links are view intents bound to that app's package.
        Intent web = boom(card, "web");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/man_construcciones_norte", web.getDataString());
        Intent phone = boom(card, "telefono");
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("+34 900 000 001", phone.getData().getSchemeSpecificPart());
        Intent instagram = boom(card, "instagram");
        assertEquals("https://example.com/instagram/man_construcciones_norte", instagram.getDataString());
        assertEquals("com.instagram.android", instagram.getPackage());
        // The favourites button starts no activity; it saves the manufacturer, which the DAO and
        // the presenter list confirm straight after.
        assertNull(boom(card, "favoritos"));
        assertEquals("Construcciones Norte", BaseApplication.provideDb().manufacturerDao().findById("man_construcciones_norte").getName());
        assertEquals("man_construcciones_norte", ManufacturersPresenter._favoriteManufacturers.get(0).getId());

        card.findViewById(R.id.btnshare).performClick();
        assertEquals("Mira Construcciones Norte en Welsaria: https://share-host.example/m/man_construcciones_norte",
                shadowOf(pager).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.btnverreferenciasdeunfabricante).performClick();
        Launcher.idle(100);
        // The references button opens a second MainActivity that shows the grid under a route
        // title naming the manufacturer.
        MainActivity references = Launcher.next(pager);
        assertEquals("Todas las referencias de Construcciones Norte", text(references.getWindow().getDecorView(), R.id.txtrutarefcomercial));
        assertEquals(Arrays.asList("Hormigón HA-25", "Panel de lana de roca 50 mm"),
                texts(references.findViewById(R.id.rvrefcomerciales), R.id.txtnombre));

        // Back steps through this second MainActivity's screens, then closes it for the manufacturer card.
        references.onBackPressed();
        references.onBackPressed();
        // The first two presses are handled by this activity's own screens, so it is not yet
        // finishing. Only the third closes it.
        assertFalse(references.isFinishing());
        references.onBackPressed();
        assertTrue(references.isFinishing());
    }

    /**
     * Opens a pager holding both of Construcciones Norte's references with the certificate cache
     * empty, so both cards fetch at the same time. Each card must end up with exactly its own
     * certificates, neither duplicated nor swapped.
     */
    @Test
    public void pagedReferenceCardsLoadingTogetherEachListTheirOwnCertificatesOnce() {
        DataHelper.cacheCertificates.clear(); // as in a new process: no certificate fetched yet
        Activity maker = manufacturer(dock(Launcher.start(), R.id.botondock3), 2, 1); // Construcciones Norte
        card(maker).findViewById(R.id.btnverreferenciasdeunfabricante).performClick();
        Launcher.idle(100);
        MainActivity references = Launcher.next(maker);
        RecyclerView grid = references.findViewById(R.id.rvrefcomerciales);
        // The first grid card is Hormigón HA-25, so it becomes page 0 and Panel de lana de roca
        // becomes page 1.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tarjeta).performClick();
        Activity pager = Launcher.next(references);
        assertEquals(Arrays.asList("Marcado CE"), certificates(page(pager, 0)));
        assertEquals(Arrays.asList("Marcado CE", "Etiqueta ecológica europea"), certificates(page(pager, 1)));
    }

    /**
     * Saves Perfil IPE 200 from one MainActivity and Hormigón HA-25 from a second one, then opens
     * the saved cards from the favourites screen.
     */
    @Test
    public void savedReferenceCardsEachListTheirOwnCertificates() {
        card(reference(Launcher.start(), R.id.btnobragruesa_bueno, 1, 0, 0, 0)).findViewById(R.id.btnlike).performClick(); // Perfil IPE 200
        Launcher.idle(100);
        MainActivity main = Launcher.start();
        card(reference(main, R.id.btnobragruesa_bueno, 1, 1, 0, 0)).findViewById(R.id.btnlike).performClick(); // Hormigón HA-25
        Launcher.idle(100);
        main.findViewById(R.id.btn_refcomerciales_fav).performClick();
        Launcher.idle(100);
        RecyclerView saved = main.findViewById(R.id.rvrefcomerciales_favoritos);
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tarjeta).performClick();
        // A controller is built here instead of using Launcher.next, so that the same activity can
        // be recreated further down.
        ActivityController<Activity> cards = Launcher.controller(shadowOf(main).getNextStartedActivity());
        Activity pager = cards.get();
        Launcher.idle(100);
        // Page 0 is Perfil IPE 200, saved first, with two certificates. Page 1 is Hormigón HA-25,
        // with one.
        assertEquals(Arrays.asList("Marcado CE", "ISO 14001"), certificates(page(pager, 0)));
        assertEquals(Arrays.asList("Marcado CE"), certificates(page(pager, 1)));

        cards.recreate(); // as after a rotation: the saved cards come back
        Launcher.idle(100);
        // After recreation, the first card found from the decor view is still the first saved
        // reference.
        assertEquals("Perfil IPE 200", text(cards.get().getWindow().getDecorView(), R.id.txtnombrereferenciacomercial));
    }

    /**
     * Taps like and the manufacturer link, then destroys the activity before any idle, so the
     * pending lookups end after it is gone. No activity starts, yet the like still saves the
     * reference.
     */
    @Test
    public void cardsLeftBeforeTheirLookupsEndOpenNothing() {
        Launcher.start();
        // The search intent opens SearchResultActivity directly on one item's card.
        ActivityController<Activity> reference = Launcher.controller(search("commercial_ref", "ref_hormigon_ha25"));
        Launcher.idle(100);
        card(reference.get()).findViewById(R.id.btnlike).performClick();
        card(reference.get()).findViewById(R.id.btnabrirfabricante).performClick();
        reference.pause().stop().destroy();
        Launcher.idle(100);
        assertNull(shadowOf(reference.get()).getNextStartedActivity());
        assertEquals("Hormigón HA-25", BaseApplication.provideDb().commercialReferenceDao().findOneMaterialById("ref_hormigon_ha25").getName());

        ActivityController<Activity> maker = Launcher.controller(search("manufacturer", "man_construcciones_norte"));
        Launcher.idle(100);
        // The same check for the manufacturer's references button: destroyed before its lookup
        // ends, the card starts nothing.
        card(maker.get()).findViewById(R.id.btnverreferenciasdeunfabricante).performClick();
        maker.pause().stop().destroy();
        Launcher.idle(100);
        assertNull(shadowOf(maker.get()).getNextStartedActivity());
    }

    /**
     * Boom buttons appear only for the links a manufacturer has, and favoritos is added last. A
     * card opened from the favourites list leaves favoritos out.
     */
    @Test
    public void boomMenuOffersOnlyTheLinksAManufacturerHasAndFavouritesOutsideFavourites() {
        MainActivity main = dock(Launcher.start(), R.id.botondock3);
        Activity pager = manufacturer(main, 3, 0); // Reciclable: Aceros Ibéricos, Maderas del Valle
        View aceros = card(pager);
        assertEquals(Arrays.asList("web", "linkedin", "youtube", "telefono", "favoritos"), buttons(aceros));
        Intent linkedin = boom(aceros, "linkedin");
        assertEquals("com.linkedin.android", linkedin.getPackage());
        assertEquals("https://example.com/linkedin/man_aceros_ibericos", linkedin.getDataString());
        assertEquals("com.google.android.youtube", boom(aceros, "youtube").getPackage());
        View maderas = page(pager, 1);
        assertEquals(Arrays.asList("web", "facebook", "favoritos"), buttons(maderas));
        Intent facebook = boom(maderas, "facebook");
        assertEquals("com.facebook.android", facebook.getPackage());
        assertEquals("https://example.com/facebook/man_maderas_del_valle", facebook.getDataString());

        View ceramicas = card(manufacturer(main, 1, 0)); // Cerámico: Cerámicas del Sur
        assertEquals(Arrays.asList("web", "instagram", "facebook", "twitter", "telefono", "favoritos"), buttons(ceramicas));
        assertEquals("com.twitter.android", boom(ceramicas, "twitter").getPackage());
        boom(ceramicas, "favoritos");
        // A second tap on favoritos gives the already-saved toast and leaves one manufacturer row.
        boom(ceramicas, "favoritos");
        assertEquals("El fabricante Cerámicas del Sur ya está guardado en favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BaseApplication.provideDb().manufacturerDao().getAll().size());

        main.findViewById(R.id.btn_fabricantes_fav).performClick();
        Launcher.idle(100);
        RecyclerView favourites = main.findViewById(R.id.rvfabricantes);
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tarjeta).performClick();
        View saved = card(Launcher.next(main));
        // Opened from favourites, the card shows a fixed heading as its subtitle.
        assertEquals("FABRICANTES FAVORITOS", text(saved, R.id.txtsubtitulofabricante));
        assertEquals(Arrays.asList("web", "instagram", "facebook", "twitter", "telefono"), buttons(saved));
    }

    // --- the app's own steps, as a user takes them ---

    private static MainActivity dock(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.menudock)).setSelectedItemId(item);
        // Lets the selected tab's screen build before the caller looks its views up.
        Launcher.idle(100);
        return main;
    }

    /** Espacios: an area button, then category, subcategory and postcategory rows, then a reference of the grid. */
    private static Activity reference(MainActivity main, int area, int category, int subcategory, int postcategory, int ref) {
        main.findViewById(area).performClick();
        Launcher.idle(100);
        ExpandableListView categories = main.findViewById(R.id.expandible_listview);
        // Expanding the category makes its child exist. Child 0 is the nested second-level list,
        // which is fetched from the adapter so that the subcategory can be expanded on it.
        categories.expandGroup(category);
        ExpandableListView subcategories = (ExpandableListView) categories.getExpandableListAdapter()
                .getChildView(category, 0, true, null, categories);
        subcategories.expandGroup(subcategory);
        // performItemClick needs a flat position, so the packed child position is converted first.
        // The postcategory index is passed as the id.
        subcategories.performItemClick(null, subcategories.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(subcategory, postcategory)), postcategory);
        Launcher.idle(100);
        RecyclerView grid = main.findViewById(R.id.rvrefcomerciales);
        // ref indexes the references grid that the chosen postcategory fills.
        grid.findViewHolderForAdapterPosition(ref).itemView.findViewById(R.id.tarjeta).performClick();
        return Launcher.next(main);
    }

    /** The card that the search opens for an item. */
    private static Intent search(String accion, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("accion", accion).putExtra("id", id);
    }

    /** Fabricantes: a characteristic row, then a manufacturer of the grid. */
    private static Activity manufacturer(MainActivity main, int characteristic, int position) {
        ((ListView) main.findViewById(R.id.lvatributos)).performItemClick(null, characteristic, characteristic);
        // The characteristic index serves as both position and id, and the idle lets the
        // manufacturers grid fill.
        Launcher.idle(100);
        RecyclerView grid = main.findViewById(R.id.rvfabricantes);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tarjeta).performClick();
        return Launcher.next(main);
    }

    /** Opens the card's boom menu, taps the named button and returns the activity intent it started, if any. */
    private static Intent boom(View card, String name) {
        BoomMenuButton bmb = card.findViewById(R.id.bmb);
        bmb.performClick();
        // The boom menu appears as a dialog. Its buttons are the children of the content's first
        // child's first child, in the same order as the builders, so a name's index in
        // buttons(card) picks its button.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        buttons.getChildAt(buttons(card).indexOf(name)).performClick();
        Launcher.idle(100);
        // Returns null when the tap starts no activity, as with favoritos.
        return shadowOf((Activity) card.getContext()).getNextStartedActivity();
    }

    private static List<String> buttons(View card) {
        List<String> names = new ArrayList<>();
        // Each builder's nombre is read in the order the menu adds its buttons, which is the order
        // boom relies on.
        for (BoomButtonBuilder builder : ((BoomMenuButton) card.findViewById(R.id.bmb)).getBuilders()) names.add(builder.nombre);
        return names;
    }

    private static View card(Activity pager) {
        // Picks the pager's current page, so lookups stay inside a single card.
        return page(pager, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static View page(Activity pager, int position) {
        ViewPager cards = pager.findViewById(R.id.viewPager);
        // The card adapters keep their fragments in a list, so getItem returns the existing
        // fragment, and its view is the one on screen.
        return ((FragmentPagerAdapter) cards.getAdapter()).getItem(position).getView();
    }

    private static void click(View card, int list, int position) {
        ((ListView) card.findViewById(list)).performItemClick(null, position, position);
        Launcher.idle(100);
    }

    private static void assertShown(View card, int zone) {
        ViewFlipper flipper = card.findViewById(R.id.vfedificio);
        // Compares the flipper's current child with the zone view found inside the same card.
        assertEquals(card.findViewById(zone), flipper.getCurrentView());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> rows(View card, int list) {
        ListView view = card.findViewById(list);
        List<String> rows = new ArrayList<>();
        // Each row is built fresh from the adapter rather than read from visible children, so rows
        // below the fold count as well. txtfila is the row's label.
        for (int i = 0; i < view.getCount(); i++) rows.add(text(view.getAdapter().getView(i, null, view), R.id.txtfila));
        return rows;
    }

    private static List<String> texts(RecyclerView grid, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds holders only near the visible area. Without the scroll and
            // idle, findViewHolderForAdapterPosition would return null past the first screen.
            grid.scrollToPosition(i);
            Launcher.idle(10);
            texts.add(text(grid.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    private static List<String> certificates(View card) {
        ViewGroup rows = card.findViewById(R.id.certificates);
        List<String> names = new ArrayList<>();
        // Reads the name of each row in the card's certificates container. The result is empty
        // when the container has no rows.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(text(rows.getChildAt(i), R.id.name));
        return names;
    }
}
