/*
 * Removes one building from the database off the main thread and then reports which building was
 * removed. doInBackground deletes by id and returns the model it was given, and onPostExecute
 * passes that model to onCompleted on the UI thread.
 */
package com.welsaria.usuario.task.building;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.BuildingDBModel;

public class DeleteBuildingTask extends AsyncTask<Void, Void, BuildingDBModel> {
    public interface  TaskCallback {
        void onCompleted(BuildingDBModel building);
        void onFailed();
    }
    private final Context _context;

    private final BuildingDBModel _building;

    private final TaskCallback _callback ;


    public DeleteBuildingTask(Context context, BuildingDBModel buildingDBModel, TaskCallback callback) {
        super();
        _context = context;
        _building = buildingDBModel;
        _callback = callback;
    }

    @Override
    protected BuildingDBModel doInBackground(Void... params) {
        // Only the id is used for the delete, so the model must be non-null, but its other fields
        // need not match the stored row.
        BaseApplication.provideDb().buildingDao().delete(_building.getId());
        return _building;
    }

    @Override
    protected void onPostExecute(final BuildingDBModel buildingDBModel) {
        _callback.onCompleted(buildingDBModel);
    }
}
