/*
 * Stores, removes and lists saved commercial references in the commercial_references table through
 * the shared helper, with one column per CommercialReferenceDBModel field. insert replaces any row
 * with the same id. The readers share query, which orders by SQLite's implicit rowid and closes
 * the cursor in a finally block.
 */
package com.welsaria.usuario.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved commercial references, table CommercialReferenceDBModel.TABLE_NAME, in the order saved.
 */
public class CommercialReferenceDao {
    private final SQLiteOpenHelper helper;

    CommercialReferenceDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * id is the primary key, so saving the same reference again overwrites its previous values
     * instead of adding a second row.
     */
    public void insert(CommercialReferenceDBModel reference) {
        ContentValues values = new ContentValues();
        values.put("id", reference.getId());
        values.put("name", reference.getName());
        values.put("description", reference.getDescription());
        values.put("photoUrl", reference.getPhotoUrl());
        values.put("manufacturerId", reference.getManufacturerId());
        values.put("area", reference.getArea());
        values.put("website", reference.getWebsite());
        helper.getWritableDatabase().insertWithOnConflict(CommercialReferenceDBModel.TABLE_NAME, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String id) {
        helper.getWritableDatabase().delete(CommercialReferenceDBModel.TABLE_NAME, "id = ?", new String[]{id});
    }

    public List<CommercialReferenceDBModel> getAll() {
        return query(null, null);
    }

    /**
     * Returns null when the id is not saved. The primary key allows at most one match.
     */
    public CommercialReferenceDBModel findOneMaterialById(String id) {
        List<CommercialReferenceDBModel> found = query("id = ?", new String[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    private List<CommercialReferenceDBModel> query(String selection, String[] selectionArgs) {
        List<CommercialReferenceDBModel> references = new ArrayList<>();
        // The table has a text primary key, so rowid is its hidden integer key, and ordering by it
        // lists rows as they were inserted.
        Cursor c = helper.getReadableDatabase().query(CommercialReferenceDBModel.TABLE_NAME, null, selection,
                selectionArgs, null, null, "rowid");
        try {
            while (c.moveToNext()) {
                // Arguments follow the model constructor order: id, name, description, photoUrl,
                // manufacturerId, area, website.
                references.add(new CommercialReferenceDBModel(text(c, "id"), text(c, "name"),
                        text(c, "description"), text(c, "photoUrl"), text(c, "manufacturerId"),
                        text(c, "area"), text(c, "website")));
            }
        } finally {
            c.close();
        }
        return references;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
