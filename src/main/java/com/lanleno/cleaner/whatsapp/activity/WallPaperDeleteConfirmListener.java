/*
 * Confirm handler for the wallpaper delete dialog. It has the activity collect the selected files,
 * deletes each one from disk, removes the deleted items from the shared list, rebinds the grid and
 * switches the empty-state views. A surviving file's entry in selectedItems becomes null, so
 * removeAll keeps it. The handler ends by refreshing the media store, setting MediaHelper.scanning
 * and dismissing the dialog.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.WallPaperAdapter;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import java.io.File;

class WallPaperDeleteConfirmListener implements View.OnClickListener {
    final WallPaperActivity activity;
    final Dialog dialog;

    WallPaperDeleteConfirmListener(WallPaperActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedFiles != null) {
            activity.collectSelectedFiles();
            if (activity.selectedFiles.size() > 0) {
                // Treats selectedFiles and selectedItems as parallel by index, since
                // collectSelectedFiles adds to both in the same order; a file already gone, where
                // delete fails but exists is false, counts as deleted.
                for (int i = 0; i < activity.selectedItems.size(); i++) {
                    File deleteFile = (File) activity.selectedFiles.get(i);
                    // A file that could not be deleted stays in the grid and out of the counters.
                    if (!deleteFile.delete() && deleteFile.exists()) {
                        activity.selectedItems.set(i, null);
                        activity.selectedCount--;
                        activity.totalSize -= deleteFile.length();
                    }
                }
            }
        }

        // Because items is MediaHelper.wallpaperList, this also removes the entries from the
        // shared list.
        activity.items.removeAll(activity.selectedItems);
        activity.gridView.setAdapter(new WallPaperAdapter(activity, activity.items, activity.imageLoader));
        activity.selectedItems.clear();
        activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
        if (activity.items.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.checkButton.setVisibility(View.INVISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.INVISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.checkButton.setVisibility(View.VISIBLE);
        }

        MediaHelper.refreshMediaStore(activity);
        MediaHelper.scanning = true;
        dialog.dismiss();
    }
}
