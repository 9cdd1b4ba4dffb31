/*
 * Stores one building in the database on AsyncTask's worker thread, then reports completion on the
 * UI thread with the same model instance that was inserted.
 */
package com.welsaria.usuario.task.building;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.BuildingDBModel;

public class InsertBuildingTask extends AsyncTask<Void, Void, BuildingDBModel> {
    public interface  TaskCallback {
        void onCompleted(BuildingDBModel building);
        void onFailed();
    }
    private final Context _context;

    private final BuildingDBModel _building;

    private final InsertBuildingTask.TaskCallback _callback ;


    public InsertBuildingTask(Context context, BuildingDBModel buildingDBModel, InsertBuildingTask.TaskCallback callback) {
        super();
        _context = context;
        _building = buildingDBModel;
        _callback = callback;
    }

    @Override
    protected BuildingDBModel doInBackground(Void... params) {
        BaseApplication.provideDb().buildingDao().insert(_building);
        // The callback receives the caller's own object rather than a fresh read of the row.
        return _building;
    }

    @Override
    protected void onPostExecute(final BuildingDBModel buildingDBModel) {
        // onCompleted is called directly, so the callback passed to the constructor must not be
        // null.
        _callback.onCompleted(buildingDBModel);
    }
}
