/*
 * Looks up a single commercial reference by id in the background and hands the model to the
 * caller's callback on the UI thread. The id is fixed at construction, so each lookup needs a new
 * task, which also fits AsyncTask allowing one execution per instance.
 */
package com.welsaria.usuario.task.commercial;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

public class GetCommercialReferenceTask extends AsyncTask<Void, Void, CommercialReferenceDBModel> {
    public interface  TaskCallback {
        void onCompleted(CommercialReferenceDBModel material);
        void onFailed();
    }
    private final Context _context;

    private final GetCommercialReferenceTask.TaskCallback _callback ;
    private final String _materialId;


    public GetCommercialReferenceTask(Context context, String materialId, GetCommercialReferenceTask.TaskCallback callback) {
        super();
        _context = context;
        _materialId = materialId ;
        _callback = callback;
    }

    @Override
    protected CommercialReferenceDBModel doInBackground(Void... params) {
        // The query result goes straight to onPostExecute without any check.
        return BaseApplication.provideDb().commercialReferenceDao().findOneMaterialById(_materialId);
    }

    @Override
    protected void onPostExecute(final CommercialReferenceDBModel materialDBModel) {
        _callback.onCompleted(materialDBModel);
    }
}
