/*
 * Confirm handler for the video delete dialog. It gathers the selected files through the activity,
 * deletes each one from disk, removes the deleted items from videos, rebinds the grid and switches
 * the empty-state views. A surviving file's slot in selectedVideos becomes null, so removeAll
 * keeps that item. The handler ends by refreshing the media store, setting MediaHelper.scanning
 * and dismissing the dialog.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.VideoAdapter;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import java.io.File;

class VideoDeleteConfirmListener implements View.OnClickListener {
    final VideoActivity activity;
    final Dialog dialog;

    VideoDeleteConfirmListener(VideoActivity activity1, Dialog dialog1) {
        this.activity = activity1;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedFiles != null) {
            activity.collectSelected();
            if (activity.selectedFiles.size() > 0) {
                // Relies on position i of selectedFiles and of selectedVideos naming the same
                // video; a file already gone, where delete fails but exists is false, counts as
                // removed.
                for (int i = 0; i < activity.selectedFiles.size(); i++) {
                    File deleteFile = (File) activity.selectedFiles.get(i);
                    // A file that could not be deleted stays in the list and out of the counters.
                    if (!deleteFile.delete() && deleteFile.exists()) {
                        activity.selectedVideos.set(i, null);
                        activity.selectedVideoCount--;
                        activity.selectedVideoSize -= deleteFile.length();
                    }
                }
            }
        }

        // The null placeholders match no entry, so only removed videos leave the list.
        activity.videos.removeAll(activity.selectedVideos);
        activity.gridView.setAdapter(new VideoAdapter(activity, activity.videos));
        activity.selectedVideos.clear();
        activity.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        if (activity.videos.isEmpty()) {
            activity.noFilesLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.checkIcon.setVisibility(View.INVISIBLE);
        } else {
            activity.noFilesLayout.setVisibility(View.INVISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.checkIcon.setVisibility(View.VISIBLE);
        }
        MediaHelper.refreshMediaStore(activity);
        MediaHelper.scanning = true;
        dialog.dismiss();
    }
}
