/*
 * Loads every building row on AsyncTask's worker thread and hands the list to the caller's
 * callback on the UI thread. The task keeps no state of its own besides the callback, and like any
 * AsyncTask instance it can be executed only once.
 */
package com.welsaria.usuario.task.building;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.BuildingDBModel;

import java.util.List;

public class GetAllBuildingsTask extends AsyncTask<Void, Void, List<BuildingDBModel>> {
    public interface  TaskCallback {
        void onCompleted(List<BuildingDBModel> buildings);
        void onFailed();
    }
    private final Context _context;

    private final TaskCallback _callback ;


    public GetAllBuildingsTask(Context context,  TaskCallback callback) {
        super();
        _context = context;
        _callback = callback;
    }

    @Override
    protected List<BuildingDBModel> doInBackground(Void... params) {
        // The DAO's list is passed through unchanged, with no sorting or filtering here.
        return BaseApplication.provideDb().buildingDao().getAll();
    }

    @Override
    protected void onPostExecute(final List<BuildingDBModel> buildingDBModels) {
        _callback.onCompleted(buildingDBModels);
    }
}
