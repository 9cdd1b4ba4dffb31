/*
 * Opens the on-device SQLite file of saved favourites through SQLiteOpenHelper and creates its
 * three tables the first time the file is made. It hands out one DAO per table. The DAOs share
 * this helper, so every read and write goes through the same lazily opened connection. Their
 * replace-on-conflict inserts keep at most one row per text id.
 */
package com.welsaria.usuario.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

/**
 * The device's favourites database: saved buildings, commercial references and manufacturers.
 * Each table is keyed by the Firestore id, so saving the same id again replaces the row.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favoritos.db";
    /**
     * onCreate runs only when the file does not exist yet, so a changed CREATE statement never
     * reaches a device that already has the file unless this number rises and onUpgrade alters the
     * tables.
     */
    private static final int DATABASE_VERSION = 1;

    private final BuildingDao buildingDao = new BuildingDao(this);
    private final CommercialReferenceDao commercialReferenceDao = new CommercialReferenceDao(this);
    private final ManufacturerDao manufacturerDao = new ManufacturerDao(this);

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid keeps buildings in save order. A replace on a duplicate id deletes the old row and
        // inserts a new one with a higher uid, so a building saved again moves to the end.
        db.execSQL("CREATE TABLE " + BuildingDBModel.TABLE_NAME + " (uid INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id TEXT NOT NULL UNIQUE, name TEXT, description TEXT, year TEXT, photoUrl TEXT, firm TEXT, "
                + "architects TEXT, location TEXT, awards TEXT, externalCommercialReferences TEXT, directory TEXT, "
                + "purpose TEXT, photoAuthor TEXT, size TEXT)");
        db.execSQL("CREATE TABLE " + CommercialReferenceDBModel.TABLE_NAME + " (id TEXT PRIMARY KEY NOT NULL, "
                + "name TEXT, description TEXT, photoUrl TEXT, manufacturerId TEXT, area TEXT, website TEXT)");
        db.execSQL("CREATE TABLE " + ManufacturerDao.TABLE_NAME + " (id TEXT PRIMARY KEY NOT NULL, "
                + "name TEXT, description TEXT, photo_url TEXT, website TEXT, instagram TEXT, facebook TEXT, "
                + "twitter TEXT, linkedin TEXT, youtube TEXT, phone TEXT, characteristics TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }

    public BuildingDao buildingDao() {
        return buildingDao;
    }

    public CommercialReferenceDao commercialReferenceDao() {
        return commercialReferenceDao;
    }

    public ManufacturerDao manufacturerDao() {
        return manufacturerDao;
    }
}
