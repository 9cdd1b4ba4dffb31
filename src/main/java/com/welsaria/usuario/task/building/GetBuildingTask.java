/*
 * Fetches a single building by its string id off the main thread. The id is captured at
 * construction and queried in doInBackground, and the resulting model is delivered to onCompleted
 * on the UI thread.
 */
package com.welsaria.usuario.task.building;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.BuildingDBModel;

public class GetBuildingTask extends AsyncTask<Void, Void, BuildingDBModel> {
    public interface  TaskCallback {
        void onCompleted(BuildingDBModel building);
        void onFailed();
    }
    private final Context _context;

    private final String _id;

    private final GetBuildingTask.TaskCallback _callback ;


    public GetBuildingTask(Context context,  String id, GetBuildingTask.TaskCallback callback) {
        super();
        _context = context;
        _id = id;
        _callback = callback;
    }

    @Override
    protected BuildingDBModel doInBackground(Void... params) {
        // Whatever the DAO returns for this id reaches the callback unchanged.
        return BaseApplication.provideDb().buildingDao().findBuildingById(_id);
    }

    @Override
    protected void onPostExecute(final BuildingDBModel buildingDBModel) {
        _callback.onCompleted(buildingDBModel);
    }
}
