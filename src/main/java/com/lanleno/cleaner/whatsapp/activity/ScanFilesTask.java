/*
 * Rescans every media folder off the UI thread behind a progress dialog that cannot be cancelled.
 * onPreExecute shows the dialog and calls MediaHelper.clearAll before any loading starts.
 * doInBackground then loads each category from the activity's paths. onPostExecute, back on the UI
 * thread, updates the size labels, builds the file lists and closes the dialog.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lanleno.cleaner.whatsapp.util.MediaHelper;

public class ScanFilesTask extends AsyncTask<Void, Integer, Void> {
    ProgressDialog progressDialog;
    final CleanerActivity activity;
    public ScanFilesTask(CleanerActivity activity) {
        this.activity = activity;
    }
    @Override
    protected Void doInBackground(Void... paths) {
        // The ten loads run one after another on the background thread, and onPostExecute runs
        // only after all of them return.
        activity.loadVideoFiles(activity.videoPath, true);
        activity.loadVideoFiles(activity.sentVideoPath, false);
        activity.loadImageFiles(activity.imagesPath, true);
        activity.loadImageFiles(activity.sentImagesPath, false);
        activity.loadNestedFiles(activity.voiceNotesPath, true);
        activity.loadAudioFiles(activity.audioPath, true);
        activity.loadAudioFiles(activity.sentAudioPath, false);
        activity.loadProfileFiles(activity.profilePicturesPath);
        activity.loadWallpaperFiles(activity.wallpaperPath);
        activity.loadDatabaseFiles(activity.databasePath);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.updateSizeLabels();
        activity.buildFileLists();
        // The checks keep dismiss from running on a dialog that was never created or is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(activity, "", "", true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        MediaHelper.clearAll();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
