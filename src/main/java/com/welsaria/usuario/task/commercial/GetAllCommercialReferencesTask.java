/*
 * Reads all commercial references on AsyncTask's worker thread and passes the list to the caller's
 * callback on the UI thread. The only state is the context and callback captured at construction,
 * and the query itself takes no parameters.
 */
package com.welsaria.usuario.task.commercial;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;

import java.util.List;

public class GetAllCommercialReferencesTask extends AsyncTask<Void, Void,  List<CommercialReferenceDBModel> > {
    public interface  TaskCallback {
        void onCompleted(List<CommercialReferenceDBModel> commercialReferences);
        void onFailed();
    }
    private final Context _context;

    private final TaskCallback _callback ;


    public GetAllCommercialReferencesTask(Context context,  TaskCallback callback) {
        super();
        _context = context;
        _callback = callback;
    }

    @Override
    protected List<CommercialReferenceDBModel> doInBackground(Void... params) {
        // The DAO result is forwarded as is, so any ordering comes from the query and not from
        // this task.
        return BaseApplication.provideDb().commercialReferenceDao().getAll();
    }

    @Override
    protected void onPostExecute(final List<CommercialReferenceDBModel> commercialReferenceDBModelList) {
        // This runs on the UI thread, which lets the callback update views with the list directly.
        _callback.onCompleted(commercialReferenceDBModelList);
    }
}
