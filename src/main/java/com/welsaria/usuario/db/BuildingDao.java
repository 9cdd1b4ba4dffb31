/*
 * Writes, deletes and reads saved buildings through the shared helper, mapping each
 * BuildingDBModel field to the column of the same name. insert replaces any row with the same id.
 * Both readers go through query, which orders by the autoincrement uid and closes the cursor even
 * when mapping a row fails.
 */
package com.welsaria.usuario.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsaria.usuario.db.model.BuildingDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved buildings, table BuildingDBModel.TABLE_NAME. Rows come back in the order they were saved.
 */
public class BuildingDao {
    private final SQLiteOpenHelper helper;

    /**
     * Package-private, so only classes in this package, such as AppDatabase, can build it.
     */
    BuildingDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * uid is left out so SQLite assigns it. A null id fails the NOT NULL constraint on the id
     * column.
     */
    public void insert(BuildingDBModel building) {
        ContentValues values = new ContentValues();
        values.put("id", building.getId());
        values.put("name", building.getName());
        values.put("description", building.getDescription());
        values.put("year", building.getYear());
        values.put("photoUrl", building.getPhotoUrl());
        values.put("firm", building.getFirm());
        values.put("architects", building.getArchitects());
        values.put("location", building.getLocation());
        values.put("awards", building.getAwards());
        values.put("externalCommercialReferences", building.getExternalCommercialReferences());
        values.put("directory", building.getDirectory());
        values.put("purpose", building.getPurpose());
        values.put("photoAuthor", building.getPhotoAuthor());
        values.put("size", building.getSize());
        helper.getWritableDatabase().insertWithOnConflict(BuildingDBModel.TABLE_NAME, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deleting an id that is not saved changes nothing.
     */
    public void delete(String id) {
        helper.getWritableDatabase().delete(BuildingDBModel.TABLE_NAME, "id = ?", new String[]{id});
    }

    public List<BuildingDBModel> getAll() {
        return query(null, null);
    }

    public BuildingDBModel findBuildingById(String id) {
        // id is UNIQUE, so the list holds at most one row. A null result means the building is not
        // saved.
        List<BuildingDBModel> found = query("id = ?", new String[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    private List<BuildingDBModel> query(String selection, String[] selectionArgs) {
        List<BuildingDBModel> buildings = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(BuildingDBModel.TABLE_NAME, null, selection,
                selectionArgs, null, null, "uid");
        try {
            while (c.moveToNext()) {
                // externalCommercialReferences is not a constructor argument, so it is set
                // afterwards along with uid.
                BuildingDBModel building = new BuildingDBModel(text(c, "id"), text(c, "name"),
                        text(c, "description"), text(c, "year"), text(c, "photoUrl"), text(c, "firm"),
                        text(c, "architects"), text(c, "location"), text(c, "awards"), text(c, "directory"),
                        text(c, "purpose"), text(c, "photoAuthor"), text(c, "size"));
                building.setExternalCommercialReferences(text(c, "externalCommercialReferences"));
                building.setUid(c.getInt(c.getColumnIndexOrThrow("uid")));
                buildings.add(building);
            }
        } finally {
            c.close();
        }
        return buildings;
    }

    /**
     * A NULL column comes back as null. A column name missing from the result throws
     * IllegalArgumentException.
     */
    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
