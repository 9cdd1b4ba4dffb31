/*
 * Retrieves one manufacturer by its string id in the background and passes the model to the caller
 * on the UI thread. The id and callback are fixed at construction and read only when the task
 * executes.
 */
package com.welsaria.usuario.task.manufacturer;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.model.ManufacturerModel;

public class GetManufacturerTask extends AsyncTask<Void, Void, ManufacturerModel> {
    public interface  TaskCallback {
        void onCompleted(ManufacturerModel manufacturer);
        void onFailed();
    }
    private final Context _context;

    private final String _id;

    private final GetManufacturerTask.TaskCallback _callback ;


    public GetManufacturerTask(Context context,  String id, GetManufacturerTask.TaskCallback callback) {
        super();
        _context = context;
        _id = id;
        _callback = callback;
    }

    @Override
    protected ManufacturerModel doInBackground(Void... params) {
        // The DAO result for the id is forwarded unchanged to onPostExecute and then to
        // onCompleted.
        return BaseApplication.provideDb().manufacturerDao().findById(_id);
    }

    @Override
    protected void onPostExecute(final ManufacturerModel manufacturerModel) {
        _callback.onCompleted(manufacturerModel);
    }
}
