/*
 * Writes one commercial reference to the database off the main thread, then reports back on the UI
 * thread. The model given to the constructor is inserted in doInBackground, and that same instance
 * travels to onPostExecute and on to onCompleted.
 */
package com.welsaria.usuario.task;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

public class InsertMaterialTask extends AsyncTask<Void, Void, CommercialReferenceDBModel> {
    public interface  TaskCallback {
        void onCompleted(CommercialReferenceDBModel material);
        void onFailed();
    }
    private final Context _context;

    private final CommercialReferenceDBModel _material;

    private final InsertMaterialTask.TaskCallback _callback ;


    public InsertMaterialTask(Context context, CommercialReferenceDBModel materialDBModel, TaskCallback callback) {
        super();
        _context = context;
        _material = materialDBModel;
        _callback = callback;
    }

    @Override
    protected CommercialReferenceDBModel doInBackground(Void... params) {
        BaseApplication.provideDb().commercialReferenceDao().insert(_material);
        // Returning the input instead of reading the row back means the callback gets exactly the
        // object the caller built.
        return _material;
    }

    @Override
    protected void onPostExecute(final CommercialReferenceDBModel materialDBModel) {
        // The callback is called without a null check, so the constructor must be given one.
        _callback.onCompleted(materialDBModel);
    }
}
