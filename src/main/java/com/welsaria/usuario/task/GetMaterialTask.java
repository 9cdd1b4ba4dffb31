/*
 * Looks up one commercial reference by its id off the main thread and delivers it to the caller's
 * callback. doInBackground runs the DAO query on AsyncTask's worker thread, and onPostExecute then
 * passes the result to onCompleted on the UI thread, so the callback may update views directly.
 */
package com.welsaria.usuario.task;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

public class GetMaterialTask extends AsyncTask<Void, Void, CommercialReferenceDBModel> {
    public interface  TaskCallback {
        void onCompleted(CommercialReferenceDBModel material);
        void onFailed();
    }
    private final Context _context;

    private final GetMaterialTask.TaskCallback _callback ;
    private final String _materialId;


    public GetMaterialTask(Context context, String materialId, GetMaterialTask.TaskCallback callback) {
        super();
        _context = context;
        _materialId = materialId ;
        _callback = callback;
    }

    @Override
    protected CommercialReferenceDBModel doInBackground(Void... params) {
        // The id is passed to the DAO as given, and whatever the query returns is handed on
        // unchanged.
        return BaseApplication.provideDb().commercialReferenceDao().findOneMaterialById(_materialId);
    }

    @Override
    protected void onPostExecute(final CommercialReferenceDBModel materialDBModel) {
        _callback.onCompleted(materialDBModel);
    }
}
