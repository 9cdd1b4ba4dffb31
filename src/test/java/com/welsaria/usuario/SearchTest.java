/*
 * Drives the app under Robolectric: tests reach screens through Launcher, call Launcher.idle
 * before reading anything that arrives later, then check views or SearchHelper's result list.
 * SearchHelper.INSTANCE and DataHelper's statics outlive any one activity, so searchMatching
 * empties the search cache first, and freshStart resets the start-up data before a link opens as
 * the first screen. The expected names and the count of 13 hold only for the data set the app
 * loads in these runs.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welsaria.usuario.model.search.SearchResult;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.search.SearchActivity;
import com.welsaria.usuario.mvp.search.SearchHelper;
import com.welsaria.usuario.mvp.search.SearchResultActivity;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.welsaria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the toolbar search, its matching rule and the share links that open a card. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typingShowsMatchesAndTappingOneOpensItsCard() {
        // The search screen is reached as a user would reach it, through the toolbar menu item,
        // and Launcher.next hands back the activity that this action started.
        MainActivity main = Launcher.start();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchActivity search = Launcher.next(main);

        ((EditText) search.findViewById(R.id.search_input)).setText("Ma");
        // The list is not filled right after setText, so the rows are read only after idling.
        Launcher.idle(500);
        RecyclerView list = search.findViewById(R.id.search_result);
        List<String> rows = new ArrayList<>();
        // getChildCount counts the row views laid out, not the adapter's items, so a match
        // scrolled off screen would not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.name) + " / " + text(list.getChildAt(i), R.id.type));
        }
        // "Ma" is lowercased to "ma" and matched anywhere in a key, not only at its start: "Tarima
        // de roble" holds it inside "Tarima". The order is checked too, with the commercial
        // reference before the manufacturer.
        assertEquals(Arrays.asList("Tarima de roble / Referencia comercial", "Maderas del Valle / Fabricante"), rows);

        list.getChildAt(0).performClick();
        SearchResultActivity card = Launcher.next(search);
        Launcher.idle(500);
        assertEquals("Tarima de roble", text(card.getWindow().getDecorView(), R.id.txtnombrereferenciacomercial));
    }

    /**
     * A share link as the app's first screen: no Splash ran, so DataHelper's start-up statics are
     * put back to a fresh process's values here (tiempoInicio through reflection, the rest through
     * its public fields) before the link opens.
     */
    @Test
    public void shareLinkAsFirstScreenWaitsForStartUpDataAndShowsTheCard() throws Exception {
        // link() names SearchResultActivity explicitly; removing the component makes
        // resolveActivity find the activity through the manifest's intent filter for a BROWSABLE
        // view of this URL, as a browser would.
        Intent link = link("https://share-host.example/m/man_construcciones_norte");
        link.setComponent(null);
        assertEquals(SearchResultActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link.addCategory(Intent.CATEGORY_BROWSABLE), 0).activityInfo.name);

        // The card opens right after freshStart, so it finds no start-up data and must wait for it
        // before showing the manufacturer.
        freshStart();
        Activity card = open("https://share-host.example/m/man_construcciones_norte");
        assertEquals("Construcciones Norte", text(card.getWindow().getDecorView(), R.id.txtfabricante));
        // The characteristics come as one text: each line is a bullet, the name and a newline, the
        // last line included.
        assertEquals("• Estructural\n• Aislante térmico\n", text(card.getWindow().getDecorView(), R.id.txtatributouno));

        // The first card loaded the start-up data, so it is reset again to test a building link
        // the same way.
        freshStart();
        card = open("https://share-host.example/b/bld_biblioteca");
        // An item that is not found closes the card, so a card still open shows that the building
        // was found after the wait.
        assertFalse(card.isFinishing());
        assertEquals("Biblioteca municipal", text(card.getWindow().getDecorView(), R.id.txtnombre));
    }

    /** SearchHelper: the lowercased query must be a substring of an entry's key. */
    @Test
    public void searchMatching() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHelper.INSTANCE.getAllSearchElements().clear();
        SearchHelper.INSTANCE.getSearchResult().setValue(new ArrayList<>());
        // An empty cache only starts the load; the results come once the collection arrives.
        SearchHelper.INSTANCE.search(context, "teja", false);
        assertEquals(Arrays.asList(), names());
        // The idle lets the collection arrive; the search made before it is then answered without
        // calling search again.
        Launcher.idle(500);
        assertEquals(Arrays.asList("Teja curva roja"), names());

        // Case: the query is lowercased (accented capitals too), the keys are compared as stored.
        SearchHelper.INSTANCE.search(context, "HORMIGÓN", false);
        assertEquals(Arrays.asList("Hormigón HA-25"), names());
        // Accents are not folded.
        SearchHelper.INSTANCE.search(context, "hormigon", false);
        assertEquals(Arrays.asList(), names());
        // Several words match only as one phrase, in that order.
        SearchHelper.INSTANCE.search(context, "lana de roca", false);
        assertEquals(Arrays.asList("Panel de lana de roca 50 mm"), names());
        // Each word occurs in "Panel de lana de roca 50 mm", but "roca lana" is not a substring of
        // it, so nothing matches.
        SearchHelper.INSTANCE.search(context, "roca lana", false);
        assertEquals(Arrays.asList(), names());
        // An empty query matches every entry of the three search documents, once each.
        SearchHelper.INSTANCE.search(context, "", false);
        assertEquals(13, names().size());
    }

    /** SearchResultActivity: /m/ /b/ /r/ pick the card, any other path or a missing link closes it. */
    @Test
    public void shareLinkPaths() {
        Launcher.start();
        Activity card = open("https://share-host.example/r/ref_teja_curva");
        assertEquals("Teja curva roja", text(card.getWindow().getDecorView(), R.id.txtnombrereferenciacomercial));
        card = open("https://share-host.example/b/bld_polideportivo");
        assertEquals("Polideportivo cubierto", text(card.getWindow().getDecorView(), R.id.txtnombre));

        card = open("https://share-host.example/m/man_vidrios_claros"); // listed under no characteristic
        assertEquals("Vidrios Claros", text(card.getWindow().getDecorView(), R.id.txtfabricante));
        // A manufacturer under no characteristic still opens; its characteristics text is empty
        // instead of the card closing.
        assertEquals("", text(card.getWindow().getDecorView(), R.id.txtatributouno));

        // Each of the three known prefixes with an unknown id, and a known id under the unknown
        // prefix /x/, closes the card.
        assertTrue(open("https://share-host.example/r/no_such_ref").isFinishing());
        assertTrue(open("https://share-host.example/m/no_such_manufacturer").isFinishing());
        assertTrue(open("https://share-host.example/b/no_such_building").isFinishing());
        assertTrue(open("https://share-host.example/x/ref_teja_curva").isFinishing());
        assertTrue(Launcher.open(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)).isFinishing());
    }

    /** A card that the system recreates, after a rotation say, shows its item again. */
    @Test
    public void cardsOpenedFromLinksComeBackWhenRecreated() {
        Launcher.start();
        Object[][] cards = {
                {"https://share-host.example/m/man_construcciones_norte", R.id.txtfabricante, "Construcciones Norte"},
                {"https://share-host.example/b/bld_biblioteca", R.id.txtnombre, "Biblioteca municipal"},
                {"https://share-host.example/r/ref_teja_curva", R.id.txtnombrereferenciacomercial, "Teja curva roja"}};
        for (Object[] card : cards) {
            ActivityController<SearchResultActivity> controller = Launcher.controller(link((String) card[0]));
            Launcher.idle(1000);
            controller.recreate();
            Launcher.idle(1000);
            // After recreation the pager holds exactly one page, so the item is neither lost nor
            // added twice.
            assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter().getCount());
            assertEquals(card[2], text(controller.get().getWindow().getDecorView(), (Integer) card[1]));
        }
    }

    /**
     * The explicit class makes Launcher.open start SearchResultActivity directly, with the URL as
     * the intent's data.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
    }

    private static Activity open(String url) {
        Activity card = Launcher.open(link(url));
        // Waits 1000 ms so the card's data has arrived before callers read its views.
        Launcher.idle(1000);
        return card;
    }

    private static void freshStart() throws Exception {
        DataHelper.initialDataReady = false;
        DataHelper.extraListener = null;
        DataHelper.lista_atributos = null;
        DataHelper.lista_edificios = null;
        Field started = DataHelper.class.getDeclaredField("tiempoInicio");
        started.setAccessible(true);
        // setLong takes null as its target because tiempoInicio is static.
        started.setLong(null, 0);
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (SearchResult result : SearchHelper.INSTANCE.getSearchResult().getValue()) names.add(result.getName());
        return names;
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
