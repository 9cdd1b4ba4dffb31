package com.welsaria.usuario;

import android.app.Application;
import android.content.Context;

import com.welsaria.usuario.db.AppDatabase;

/**
 * The app's Application, registered in the manifest. Keeps the application context and the
 * favourites database for code that has no Context of its own.
 */
public class BaseApplication extends Application {

    private static Context appContext;
    private static AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Opens lazily on first use; each start of the app reads the same database file.
        database = new AppDatabase(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppDatabase provideDb() {
        return database;
    }
}
