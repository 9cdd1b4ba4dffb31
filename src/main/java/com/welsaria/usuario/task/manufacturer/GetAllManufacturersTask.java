/*
 * Fetches all manufacturers on AsyncTask's worker thread and delivers the list to the callback on
 * the UI thread. Nothing is cached between runs, so each new task instance queries again.
 */
package com.welsaria.usuario.task.manufacturer;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.model.ManufacturerModel;

import java.util.List;

public class GetAllManufacturersTask extends AsyncTask<Void, Void, List<ManufacturerModel>> {
    public interface  TaskCallback {
        void onCompleted(List<ManufacturerModel> manufacturers);
        void onFailed();
    }
    private final Context _context;

    private final TaskCallback _callback ;


    public GetAllManufacturersTask(Context context, TaskCallback callback) {
        super();
        _context = context;
        _callback = callback;
    }

    @Override
    protected List<ManufacturerModel> doInBackground(Void... params) {
        // The list from the DAO is returned as is, with no filtering or sorting here.
        return BaseApplication.provideDb().manufacturerDao().getAll();
    }

    @Override
    protected void onPostExecute(final List<ManufacturerModel> manufacturerModels) {
        _callback.onCompleted(manufacturerModels);
    }
}
