package com.welsaria.usuario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as a phone's launcher does: the LAUNCHER activity (Splash) runs
 * its start-up data load and its timer, then the activity it starts (MainActivity) is created.
 */
public final class Launcher {
    private Launcher() {
    }

    /** Runs the main looper for the given milliseconds of clock time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Creates the content providers that the manifest declares (Picasso's among them), as the
     * system does before the app's first activity; Robolectric leaves them to the test.
     */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws ReflectiveOperationException {
        try {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(app, PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static <T extends Activity> T open(Intent intent) {
        return Launcher.<T>controller(intent).get();
    }

    /** As open, but returns the controller, which can recreate or destroy the activity as the system does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            createProviders();
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle(100);
            return controller;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException(from + " started no activity");
        return open(intent);
    }

    /** Launches the app and returns the activity that Splash opens once its data and timer ran. */
    public static <T extends Activity> T start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Activity splash = open(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        idle(3000);
        return next(splash);
    }
}
