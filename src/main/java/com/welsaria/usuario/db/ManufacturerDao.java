/*
 * Persists ManufacturerModel objects directly in the manufacturers table, with no separate row
 * model. insert copies each getter into the column of the same name, and query rebuilds a fresh
 * model through the setters. TABLE_NAME is public because AppDatabase creates the table with it.
 * Saving an existing id replaces the row, and reads are ordered by rowid.
 */
package com.welsaria.usuario.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsaria.usuario.model.ManufacturerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved manufacturers. The row is the Firestore ManufacturerModel itself; characteristics is its
 * comma list. Rows come back in the order saved.
 */
public class ManufacturerDao {
    /**
     * Shared with the CREATE TABLE in AppDatabase. Renaming it changes the table only for new
     * database files, so devices that already have the file keep the old name.
     */
    public static final String TABLE_NAME = "manufacturers";

    private final SQLiteOpenHelper helper;

    ManufacturerDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(ManufacturerModel manufacturer) {
        ContentValues values = new ContentValues();
        values.put("id", manufacturer.getId());
        values.put("name", manufacturer.getName());
        values.put("description", manufacturer.getDescription());
        values.put("photo_url", manufacturer.getPhoto_url());
        values.put("website", manufacturer.getWebsite());
        values.put("instagram", manufacturer.getInstagram());
        values.put("facebook", manufacturer.getFacebook());
        values.put("twitter", manufacturer.getTwitter());
        values.put("linkedin", manufacturer.getLinkedin());
        values.put("youtube", manufacturer.getYoutube());
        values.put("phone", manufacturer.getPhone());
        // characteristics is stored as the comma list the model already holds; the database never
        // splits it.
        values.put("characteristics", manufacturer.getCharacteristics());
        helper.getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String id) {
        helper.getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[]{id});
    }

    public List<ManufacturerModel> getAll() {
        return query(null, null);
    }

    /**
     * Returns null when no manufacturer with this id is saved.
     */
    public ManufacturerModel findById(String id) {
        List<ManufacturerModel> found = query("id = ?", new String[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    private List<ManufacturerModel> query(String selection, String[] selectionArgs) {
        List<ManufacturerModel> manufacturers = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(TABLE_NAME, null, selection, selectionArgs,
                null, null, "rowid");
        try {
            while (c.moveToNext()) {
                // All twelve columns are copied back, so a manufacturer read here carries every
                // value that insert wrote, including the characteristics text.
                ManufacturerModel manufacturer = new ManufacturerModel();
                manufacturer.setId(text(c, "id"));
                manufacturer.setName(text(c, "name"));
                manufacturer.setDescription(text(c, "description"));
                manufacturer.setPhoto_url(text(c, "photo_url"));
                manufacturer.setWebsite(text(c, "website"));
                manufacturer.setInstagram(text(c, "instagram"));
                manufacturer.setFacebook(text(c, "facebook"));
                manufacturer.setTwitter(text(c, "twitter"));
                manufacturer.setLinkedin(text(c, "linkedin"));
                manufacturer.setYoutube(text(c, "youtube"));
                manufacturer.setPhone(text(c, "phone"));
                manufacturer.setCharacteristics(text(c, "characteristics"));
                manufacturers.add(manufacturer);
            }
        } finally {
            c.close();
        }
        return manufacturers;
    }

    /**
     * getString gives null for a NULL column. An unknown column name throws
     * IllegalArgumentException.
     */
    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
