/*
 * Inserts one commercial reference on AsyncTask's worker thread, then calls onCompleted on the UI
 * thread with the model that was written. Control runs from the constructor, which captures the
 * model and callback, through doInBackground to onPostExecute.
 */
package com.welsaria.usuario.task.commercial;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

public class InsertCommercialReferenceTask extends AsyncTask<Void, Void, CommercialReferenceDBModel> {
    public interface  TaskCallback {
        void onCompleted(CommercialReferenceDBModel material);
        void onFailed();
    }
    private final Context _context;

    private final CommercialReferenceDBModel _material;

    private final InsertCommercialReferenceTask.TaskCallback _callback ;


    public InsertCommercialReferenceTask(Context context, CommercialReferenceDBModel materialDBModel, TaskCallback callback) {
        super();
        _context = context;
        _material = materialDBModel;
        _callback = callback;
    }

    @Override
    protected CommercialReferenceDBModel doInBackground(Void... params) {
        BaseApplication.provideDb().commercialReferenceDao().insert(_material);
        // The same instance the caller supplied is returned, not a re-read of the stored row.
        return _material;
    }

    @Override
    protected void onPostExecute(final CommercialReferenceDBModel materialDBModel) {
        // onCompleted is reached only after insert has returned normally on the worker thread.
        _callback.onCompleted(materialDBModel);
    }
}
