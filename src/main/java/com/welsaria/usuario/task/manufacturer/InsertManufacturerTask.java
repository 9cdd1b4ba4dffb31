/*
 * Inserts one manufacturer in the background, then reports completion on the UI thread with the
 * model that was written. The constructor stores the model, doInBackground inserts it and returns
 * the same reference, and onPostExecute hands it to the callback.
 */
package com.welsaria.usuario.task.manufacturer;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.model.ManufacturerModel;

public class InsertManufacturerTask extends AsyncTask<Void, Void, ManufacturerModel> {
    public interface  TaskCallback {
        void onCompleted(ManufacturerModel manufacturer);
        void onFailed();
    }
    private final Context _context;

    private final ManufacturerModel _manfacturerModel;

    private final InsertManufacturerTask.TaskCallback _callback ;


    public InsertManufacturerTask(Context context, ManufacturerModel manufacturerModel, InsertManufacturerTask.TaskCallback callback) {
        super();
        _context = context;
        _manfacturerModel = manufacturerModel;
        _callback = callback;
    }

    @Override
    protected ManufacturerModel doInBackground(Void... params) {
        BaseApplication.provideDb().manufacturerDao().insert(_manfacturerModel);
        // Returning the input object means the callback sees the caller's instance rather than a
        // value read back from storage.
        return _manfacturerModel;
    }

    @Override
    protected void onPostExecute(final ManufacturerModel manufacturerModel) {
        _callback.onCompleted(manufacturerModel);
    }
}
