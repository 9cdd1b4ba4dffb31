/*
 * Tests MainActivity's navigation drawer entries, the way Back moves through the flipper's
 * screens, and the Web activity loading the address given in its extra. Drawer entries are run
 * with Menu.performIdentifierAction, which goes through the item-selection handling without a
 * touch, and each external entry is checked through the next intent Robolectric recorded for the
 * activity. The Back test climbs the Espacios and Ciencia routes one screen at a time until the
 * Ciencia choice screen, where one more Back finishes the activity.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: the drawer's entries, the Back button's steps and the Web screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerEntries() {
        MainActivity main = Launcher.start();
        Menu drawer = ((NavigationView) main.findViewById(R.id.menuIzquierda)).getMenu();

        drawer.performIdentifierAction(R.id.menuizq1, 0);
        // assertSame compares the view objects, so this passes only if the flipper shows that
        // exact screen.
        assertSame(main.findViewById(R.id.quienessomos), MainActivity.vfapp.getCurrentView());

        // The share entry wraps a plain-text ACTION_SEND in a chooser, so the share intent is read
        // from the chooser's EXTRA_INTENT.
        drawer.performIdentifierAction(R.id.menuizq3, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Descárgate la app Welsaria y podrás acceder a todo el contenido del Archivo Ejemplo, a la mayor"
                + " base de datos de materiales del mundo y... mucho mas!", share.getStringExtra(Intent.EXTRA_TEXT));

        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        drawer.performIdentifierAction(R.id.menuizq4, 0);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000000", dial.getDataString());

        // The two arrays are read in step: entry i is expected to open address i.
        int[] social = {R.id.menuizqinstagram, R.id.menuizqfacebook, R.id.menuizqlinke};
        String[] urls = {"https://www.instagram.com/example/", "https://www.facebook.com/example/",
                "https://www.linkedin.com/company/example/"};
        for (int i = 0; i < social.length; i++) {
            drawer.performIdentifierAction(social[i], 0);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent of its own entry.
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    @Test
    public void backStepsThroughTheScreens() {
        MainActivity main = Launcher.start();
        // Espacios: Obra gruesa > Cubiertas > Acero > Perfiles de acero, its references.
        main.findViewById(R.id.btnobragruesa_bueno).performClick();
        Launcher.idle(500);
        ExpandableListView categories = main.findViewById(R.id.expandible_listview);
        // Group 0 of the category menu is Cubiertas, the first visible category of this area.
        categories.expandGroup(0);
        // getChildView builds the nested subcategory list for group 0; clicks on it reach
        // MainActivity's listener, as the path text checked below shows.
        ExpandableListView subcategories = (ExpandableListView) categories.getExpandableListAdapter()
                .getChildView(0, 0, true, null, categories);
        subcategories.expandGroup(0);
        // With group 0 expanded, flat position 0 is its header and position 1 its first child, so
        // this picks Perfiles de acero under Acero; the view can be null because no row is laid
        // out.
        subcategories.performItemClick(null, 1, 0);
        Launcher.idle(500);
        assertShows(main, R.id.rlrefcomerciales);
        assertEquals("Cubiertas > Acero > Perfiles de acero",
                ((TextView) main.findViewById(R.id.txtrutarefcomercial)).getText().toString());

        main.onBackPressed();
        assertShows(main, R.id.areaseleccionada);
        main.onBackPressed();
        assertShows(main, R.id.areasbueno);

        // Ciencia: by families > Metales, back to the families, then Metales > Aceros, its materials.
        ((BottomNavigationView) main.findViewById(R.id.menudock)).setSelectedItemId(R.id.botondock4);
        main.findViewById(R.id.btnciencialista).performClick();
        main.findViewById(R.id.btnmetales).performClick();
        Launcher.idle(500);
        assertShows(main, R.id.subfamilias);
        main.onBackPressed();
        assertShows(main, R.id.familias);
        main.findViewById(R.id.btnmetales).performClick();
        Launcher.idle(500);
        ListView subfamilies = main.findViewById(R.id.lvsubfamilias);
        subfamilies.performItemClick(subfamilies.getChildAt(0), 0, 0);
        Launcher.idle(500);
        assertShows(main, R.id.materiales);

        main.onBackPressed();
        assertShows(main, R.id.subfamilias);
        main.onBackPressed();
        assertShows(main, R.id.familias);
        main.onBackPressed();
        assertShows(main, R.id.cienciaescoger);
        // Checked before the last Back, so the finish seen below comes from that Back and not from
        // an earlier step.
        assertFalse(main.isFinishing());
        // No step back from here: the system's Back closes the app.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void webShowsThePageItsExtraNames() {
        Web web = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), Web.class)
                .putExtra("web", "https://www.example.org/noticias"));
        // The WebView is expected to be the first child of the content root, which is how this
        // test finds it.
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow keeps the last address passed to loadUrl, so no page is actually fetched.
        assertEquals("https://www.example.org/noticias", shadowOf(page).getLastLoadedUrl());
    }

    private static void assertShows(MainActivity main, int screen) {
        // Compares the view objects rather than their ids.
        assertSame(main.findViewById(screen), MainActivity.vfapp.getCurrentView());
    }
}
