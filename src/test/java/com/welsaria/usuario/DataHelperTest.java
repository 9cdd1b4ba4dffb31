/*
 * Tests DataHelper's static start-up state: initData and notifyOnReady start a loading chain that
 * fills static maps and lists, then runs its callbacks. The shown order is the starter callback
 * given to initData, then the single extraListener slot, and only after both does initialDataReady
 * turn true. notifyOnReady starts the chain itself when it has never run, calls back at once when
 * data is ready, and otherwise fills the one waiting slot. Because all this state is static, the
 * tests set the flag and fields directly before each step, and an after-hook clears the slot.
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welsaria.usuario.model.CategoryModel;
import com.welsaria.usuario.util.DataHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** DataHelper's start-up chain: what it joins into its maps, and when its callbacks run. */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    /**
     * Records each callback in the order it ran, along with the readiness flag it saw at that
     * moment.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void forgetListener() {
        // The slot is static, so a lambda left in it would add to this test's list whenever a
        // later chain finished.
        DataHelper.extraListener = null;
    }

    @Test
    public void chainJoinsTheCollectionsThenCallsBackBeforeTheFlag() {
        DataHelper.initialDataReady = false;
        DataHelper.extraListener = () -> calls.add("waiting, ready " + DataHelper.initialDataReady);
        DataHelper.initData(() -> calls.add("starter, ready " + DataHelper.initialDataReady));
        // Nothing runs during initData itself; the callbacks wait until the chain's work completes
        // while the test idles.
        assertEquals(Collections.emptyList(), calls);
        Launcher.idle(100);
        // Both callbacks saw false, so the flag is set only after they have run.
        assertEquals(Arrays.asList("starter, ready false", "waiting, ready false"), calls);
        assertTrue(DataHelper.initialDataReady);

        assertEquals("Zonas húmedas", DataHelper.hashCodArea_NombreArea.get("zonas_humedas"));
        // Visible categories under their area's numeric code, by name.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6)), DataHelper.hashAreasCategorias.keySet());
        assertEquals(Arrays.asList("Cubiertas", "Estructuras"), DataHelper.hashAreasCategorias.get(1));
        assertEquals(Arrays.asList("Baños"), DataHelper.hashAreasCategorias.get(5));
        List<String> ids = new ArrayList<>();
        // The model map keeps the same order as the name map, so index i in one matches index i in
        // the other.
        for (CategoryModel category : DataHelper.hashAreasCategoriasCompl.get(1)) ids.add(category.getId());
        assertEquals(Arrays.asList("cat_cubiertas", "cat_estructuras"), ids);
        // Characteristics by name, the two lists in step.
        assertEquals(Arrays.asList("Aislante térmico", "Cerámico", "Estructural", "Reciclable", "Sostenible"),
                DataHelper.lista_atributos_str);
        // Index 1 is Cerámico in the name list too, which shows the two lists stay aligned.
        assertEquals("car_ceramico", DataHelper.lista_atributos.get(1).getCod_atributo());
        assertEquals(3, DataHelper.lista_edificios.size());
        assertEquals("1998", DataHelper.getBuilding("bld_viviendas").getYear());
        // An id not found gives null rather than an exception.
        assertNull(DataHelper.getBuilding("bld_unknown"));
        assertEquals("Metales", DataHelper.hashFamiliesByCode.get("2").getName());
    }

    @Test
    public void notifyOnReadyStartsTheChainCallsBackAtOnceOrWaits() throws Exception {
        // A fresh process: nothing started, so the call starts the chain itself.
        DataHelper.initialDataReady = false;
        // Clearing the buildings and zeroing the private start time through reflection makes
        // DataHelper see a chain that never began; without this, the call below would only wait.
        DataHelper.lista_edificios = null;
        Field started = DataHelper.class.getDeclaredField("tiempoInicio");
        started.setAccessible(true);
        started.setLong(null, 0);
        DataHelper.notifyOnReady(() -> calls.add("first"));
        assertEquals(Collections.emptyList(), calls);
        Launcher.idle(100);
        assertEquals(Arrays.asList("first"), calls);
        assertTrue(DataHelper.initialDataReady);
        assertNotNull(DataHelper.getBuilding("bld_biblioteca"));

        // Finished: at once.
        DataHelper.notifyOnReady(() -> calls.add("second"));
        // No idle is needed here: with data ready the callback runs inside the call.
        assertEquals(Arrays.asList("first", "second"), calls);

        // Started and not finished: the single slot keeps the latest, run after the starter's callback.
        DataHelper.initialDataReady = false;
        // The starter callback goes with initData, then two waiting callbacks in turn overwrite
        // the single slot, so "replaced" never runs.
        DataHelper.initData(() -> calls.add("splash"));
        DataHelper.notifyOnReady(() -> calls.add("replaced"));
        DataHelper.notifyOnReady(() -> calls.add("main"));
        assertFalse(DataHelper.initialDataReady);
        Launcher.idle(100);
        assertEquals(Arrays.asList("first", "second", "splash", "main"), calls);
    }
}
