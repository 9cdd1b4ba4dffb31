/*
 * Checks that building, manufacturer and commercial-reference favourites persist through the app's
 * task classes. run() builds each task around a fresh Got callback and executes it with its
 * background part inline. It then drains the main looper to collect what the callback received.
 * restart() closes the database and runs a new BaseApplication's onCreate, so later reads go
 * through a fresh start. Items are compared as Gson JSON strings from fields().
 */
package com.welsaria.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.task.building.DeleteBuildingTask;
import com.welsaria.usuario.task.building.GetAllBuildingsTask;
import com.welsaria.usuario.task.building.GetBuildingTask;
import com.welsaria.usuario.task.building.InsertBuildingTask;
import com.welsaria.usuario.task.commercial.DeleteCommercialReferenceTask;
import com.welsaria.usuario.task.commercial.GetAllCommercialReferencesTask;
import com.welsaria.usuario.task.commercial.GetCommercialReferenceTask;
import com.welsaria.usuario.task.commercial.InsertCommercialReferenceTask;
import com.welsaria.usuario.task.manufacturer.DeleteManufacturerTask;
import com.welsaria.usuario.task.manufacturer.GetAllManufacturersTask;
import com.welsaria.usuario.task.manufacturer.GetManufacturerTask;
import com.welsaria.usuario.task.manufacturer.InsertManufacturerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The favourites database (issue 4) through the task/ classes: saved items come back from the
 * GetAll and Get tasks after a new start of the app, are gone after the Delete tasks, and an id
 * saved twice is one row.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {

    /**
     * Robolectric's application instance, passed as the context to every task here.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // With this executor, execute() runs a task's background work at once on the test thread.
        // The paused-looper shadow still posts the result step to the main looper, which is why
        // run() idles the looper afterwards.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void savedItemsSurviveARestartAndAreGoneAfterDelete() {
        BuildingDBModel building = building("bld_biblioteca", "Biblioteca municipal");
        ManufacturerModel manufacturer = manufacturer("man_aceros_ibericos", "Aceros Ibéricos");
        CommercialReferenceDBModel reference = reference("ref_teja_curva", "Teja curva roja");
        run(got -> new InsertBuildingTask(app, building, got));
        run(got -> new InsertManufacturerTask(app, manufacturer, got));
        run(got -> new InsertCommercialReferenceTask(app, reference, got));

        // The rows must come back through the database that the new application start provides,
        // not through the connection the first start had open.
        restart();
        List<BuildingDBModel> buildings = run(got -> new GetAllBuildingsTask(app, got));
        List<ManufacturerModel> manufacturers = run(got -> new GetAllManufacturersTask(app, got));
        List<CommercialReferenceDBModel> references = run(got -> new GetAllCommercialReferencesTask(app, got));
        assertEquals(1, buildings.size());
        // Compared through fields(), so a read-back instance matches the original when their
        // serialized fields agree. The building's uid is dropped from both sides.
        assertEquals(fields(building), fields(buildings.get(0)));
        assertEquals(1, manufacturers.size());
        assertEquals(fields(manufacturer), fields(manufacturers.get(0)));
        assertEquals(1, references.size());
        assertEquals(fields(reference), fields(references.get(0)));
        assertEquals(fields(building), fields(run(got -> new GetBuildingTask(app, "bld_biblioteca", got))));
        assertEquals(fields(manufacturer), fields(run(got -> new GetManufacturerTask(app, "man_aceros_ibericos", got))));
        assertEquals(fields(reference), fields(run(got -> new GetCommercialReferenceTask(app, "ref_teja_curva", got))));

        run(got -> new DeleteBuildingTask(app, building, got));
        run(got -> new DeleteManufacturerTask(app, manufacturer, got));
        run(got -> new DeleteCommercialReferenceTask(app, reference, got));
        restart();
        // The explicit type argument is needed because the result goes straight into a method
        // call. There T would be inferred as Object, and isEmpty() would not compile.
        assertTrue(this.<List<?>>run(got -> new GetAllBuildingsTask(app, got)).isEmpty());
        assertTrue(this.<List<?>>run(got -> new GetAllManufacturersTask(app, got)).isEmpty());
        assertTrue(this.<List<?>>run(got -> new GetAllCommercialReferencesTask(app, got)).isEmpty());
        // A Get for an id no longer stored has to complete with null. Got records that null, which
        // differs from the NOTHING sentinel, so run() returns null instead of reporting an
        // incomplete task.
        assertNull(run(got -> new GetBuildingTask(app, "bld_biblioteca", got)));
        assertNull(run(got -> new GetManufacturerTask(app, "man_aceros_ibericos", got)));
        assertNull(run(got -> new GetCommercialReferenceTask(app, "ref_teja_curva", got)));
    }

    @Test
    public void anIdSavedTwiceIsOneRow() {
        // The same objects are inserted twice, then one new id per kind. The expected count is one
        // row for the repeated id plus one for the new id, giving 2. Counting every insert would
        // give 3.
        BuildingDBModel building = building("bld_biblioteca", "Biblioteca municipal");
        ManufacturerModel manufacturer = manufacturer("man_aceros_ibericos", "Aceros Ibéricos");
        CommercialReferenceDBModel reference = reference("ref_teja_curva", "Teja curva roja");
        for (int i = 0; i < 2; i++) {
            run(got -> new InsertBuildingTask(app, building, got));
            run(got -> new InsertManufacturerTask(app, manufacturer, got));
            run(got -> new InsertCommercialReferenceTask(app, reference, got));
        }
        // A distinct id per kind shows that a new id still adds a row, so the count of 2 is not
        // just a table that ignores later inserts.
        run(got -> new InsertBuildingTask(app, building("bld_viviendas", "Viviendas sociales"), got));
        run(got -> new InsertManufacturerTask(app, manufacturer("man_ceramicas_del_sur", "Cerámicas del Sur"), got));
        run(got -> new InsertCommercialReferenceTask(app, reference("ref_gres_60x60", "Baldosa de gres 60x60"), got));

        assertEquals(2, this.<List<?>>run(got -> new GetAllBuildingsTask(app, got)).size());
        assertEquals(2, this.<List<?>>run(got -> new GetAllManufacturersTask(app, got)).size());
        assertEquals(2, this.<List<?>>run(got -> new GetAllCommercialReferencesTask(app, got)).size());
    }

    /** A new start of the app: the open database is closed and a new BaseApplication opens its file. */
    private static void restart() {
        BaseApplication.provideDb().close();
        // An anonymous subclass is used because attachBaseContext is protected. Its instance
        // initializer attaches Robolectric's base context before onCreate runs.
        new BaseApplication() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
            }
        }.onCreate();
    }

    /** Runs a task as the app does and returns what it handed its callback on the main thread. */
    @SuppressWarnings("unchecked")
    private <T> T run(Function<Got, AsyncTask<Void, Void, ?>> task) {
        Got got = new Got();
        task.apply(got).execute();
        // Draining the main looper delivers the posted result to got. Without it, got would still
        // hold NOTHING.
        shadowOf(Looper.getMainLooper()).idle();
        // NOTHING, not null, marks that no callback ran, since a Get for a missing id completes
        // with null.
        if (got.value == Got.NOTHING) throw new AssertionError("the task did not complete");
        // The cast is unchecked and goes to whatever type the caller assigns. A mismatched target
        // type fails with ClassCastException at the caller.
        return (T) got.value;
    }

    /** Every field of a saved item but the building's table key (uid). */
    private static String fields(Object item) {
        JsonObject fields = new Gson().toJsonTree(item).getAsJsonObject();
        // For an item that serializes no uid, remove does nothing, so the same helper serves all
        // three kinds.
        fields.remove("uid");
        return fields.toString();
    }

    // Items as the sample data and the app's cards make them.
    private static BuildingDBModel building(String id, String name) {
        // Only id and name vary, and every other field is fixed.
        return new BuildingDBModel(id, name, "Edificio de dos plantas con fachada de vidrio.", "2012",
                Arrays.asList("https://example.com/img/biblioteca-fachada.jpg", "https://example.com/img/biblioteca-sala.jpg"),
                "Estudio Ruiz Martín", Arrays.asList("Ana Ruiz", "Luis Martín"), "Valladolid",
                Arrays.asList("Premio de arquitectura regional 2013"), Arrays.asList("ext_hormigon_ha30", "ext_vidrio_laminado"),
                "https://example.com/edificios/B01", "Cultural", "Carmen Gil", "2.400 m²");
    }

    private static ManufacturerModel manufacturer(String id, String name) {
        ManufacturerModel manufacturer = new ManufacturerModel();
        manufacturer.setId(id);
        manufacturer.setName(name);
        manufacturer.setDescription("Perfiles laminados y chapa de acero para estructuras y cubiertas.");
        manufacturer.setPhoto_url("https://example.com/fabricantes/" + id + ".png");
        manufacturer.setWebsite("https://example.com/" + id);
        manufacturer.setInstagram("");
        manufacturer.setLinkedin("https://example.com/linkedin/" + id);
        manufacturer.setYoutube("https://example.com/youtube/" + id);
        manufacturer.setPhone("+34 900 000 002");
        manufacturer.setCharacteristics("car_estructural, car_reciclable");
        return manufacturer;
    }

    private static CommercialReferenceDBModel reference(String id, String name) {
        // Only id and name vary. The photos are two URLs in one comma-separated string, and the
        // manufacturer id is fixed.
        return new CommercialReferenceDBModel(id, name, "Teja cerámica curva de arcilla cocida para cubiertas inclinadas.",
                "https://example.com/img/teja-curva.jpg,https://example.com/img/teja-curva-cubierta.jpg",
                "man_ceramicas_del_sur", "Obra gruesa", "https://example.com/productos/teja-curva");
    }

    /** Takes what any of the favourites tasks hands its callback. */
    @SuppressWarnings("rawtypes")
    private static final class Got implements InsertBuildingTask.TaskCallback, GetBuildingTask.TaskCallback,
            DeleteBuildingTask.TaskCallback, GetAllBuildingsTask.TaskCallback, InsertManufacturerTask.TaskCallback,
            GetManufacturerTask.TaskCallback, DeleteManufacturerTask.TaskCallback, GetAllManufacturersTask.TaskCallback,
            InsertCommercialReferenceTask.TaskCallback, GetCommercialReferenceTask.TaskCallback,
            DeleteCommercialReferenceTask.TaskCallback, GetAllCommercialReferencesTask.TaskCallback {
        static final Object NOTHING = new Object();
        /**
         * Overwritten by any onCompleted, even with null; it stays NOTHING if no callback ran.
         */
        Object value = NOTHING;

        /**
         * The class declares only these five methods, so whatever the twelve implemented
         * interfaces require is met by them.
         */
        @Override
        public void onCompleted(BuildingDBModel building) {
            value = building;
        }

        @Override
        public void onCompleted(ManufacturerModel manufacturer) {
            value = manufacturer;
        }

        @Override
        public void onCompleted(CommercialReferenceDBModel reference) {
            value = reference;
        }

        /**
         * The raw List parameter takes a GetAll result whatever its element type.
         */
        @Override
        public void onCompleted(List items) {
            value = items;
        }

        @Override
        public void onFailed() {
            // Throwing here fails the test from inside the looper idle in run().
            throw new AssertionError("the task failed");
        }
    }
}
