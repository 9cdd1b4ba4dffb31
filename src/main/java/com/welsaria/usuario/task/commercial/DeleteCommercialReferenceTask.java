/*
 * Deletes one commercial reference off the main thread and reports the removed model back on the
 * UI thread. The model passed to the constructor supplies the id for the DAO delete in
 * doInBackground. It is then returned as the task result, so onCompleted can tell which item went
 * away.
 */
package com.welsaria.usuario.task.commercial;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

public class DeleteCommercialReferenceTask extends AsyncTask<Void, Void, CommercialReferenceDBModel> {
    public interface  TaskCallback {
        void onCompleted(CommercialReferenceDBModel material);
        void onFailed();
    }
    private final Context _context;

    private final CommercialReferenceDBModel _material;

    private final DeleteCommercialReferenceTask.TaskCallback _callback ;


    public DeleteCommercialReferenceTask(Context context, CommercialReferenceDBModel materialDBModel, TaskCallback callback) {
        super();
        _context = context;
        _material = materialDBModel;
        _callback = callback;
    }

    @Override
    protected CommercialReferenceDBModel doInBackground(Void... params) {
        // Deletion is keyed on the id alone, and a null model would fail here on the worker thread
        // before the callback runs.
        BaseApplication.provideDb().commercialReferenceDao().delete(_material.getId());
        return _material;
    }

    @Override
    protected void onPostExecute(final CommercialReferenceDBModel materialDBModel) {
        _callback.onCompleted(materialDBModel);
    }
}
