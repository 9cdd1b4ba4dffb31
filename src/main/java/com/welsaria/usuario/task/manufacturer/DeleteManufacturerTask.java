/*
 * Removes one manufacturer from the database off the main thread and reports it back on the UI
 * thread. The model given to the constructor supplies the id for the delete and is then returned
 * unchanged, so onCompleted receives the very object the caller passed in.
 */
package com.welsaria.usuario.task.manufacturer;

import android.content.Context;
import android.os.AsyncTask;

import com.welsaria.usuario.BaseApplication;
import com.welsaria.usuario.model.ManufacturerModel;

public class DeleteManufacturerTask extends AsyncTask<Void, Void, ManufacturerModel> {
    public interface  TaskCallback {
        void onCompleted(ManufacturerModel manufacturer);
        void onFailed();
    }
    private final Context _context;

    private final ManufacturerModel _manufacturer;

    private final DeleteManufacturerTask.TaskCallback _callback ;


    public DeleteManufacturerTask(Context context, ManufacturerModel manufacturerModel, DeleteManufacturerTask.TaskCallback callback) {
        super();
        _context = context;
        _manufacturer = manufacturerModel;
        _callback = callback;
    }

    @Override
    protected ManufacturerModel doInBackground(Void... params) {
        // Only getId() is read from the model, so the delete matches on id whatever the model's
        // other field values are.
        BaseApplication.provideDb().manufacturerDao().delete(_manufacturer.getId());
        return _manufacturer;
    }

    @Override
    protected void onPostExecute(final ManufacturerModel manufacturerModel) {
        _callback.onCompleted(manufacturerModel);
    }
}
