/*
 * Confirm handler for the image delete dialog. It deletes the collected files, takes the deleted
 * ones out of the grid list, rebuilds the grid and switches the empty-state views. It then asks
 * MediaHelper to refresh the media store, sets MediaHelper.scanning and closes the dialog.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.ImageGridAdapter;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import java.io.File;

/**
 * The dialog is dismissed as the last step on every path, whether or not any file was deleted.
 */
class ConfirmDeleteListener implements View.OnClickListener {
    final ImagesActivity activity;
    final Dialog dialog;

    ConfirmDeleteListener(ImagesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // When selectedFiles is null, nothing is deleted, but the grid is still rebuilt and the
        // dialog still closed.
        if (activity.selectedFiles != null) {
            // collectSelected runs before the size check, so the size is read after that call.
            activity.collectSelected();
            if (activity.selectedFiles.size() > 0) {
                for (int i = 0; i < activity.selectedFiles.size(); i++) {
                    File file = (File) activity.selectedFiles.get(i);
                    // A file that could not be deleted stays in the grid and out of the counters.
                    if (!file.delete() && file.exists()) {
                        // Index i of selectedFiles is used as index i of selectedImages or
                        // selectedProfileImages, so the lists must share order and length. Nulling
                        // the slot keeps removeAll below from taking that item out. Because delete
                        // is evaluated before exists, a file that is gone after a failed delete
                        // still counts as removed.
                        if (activity.type.equals("images")) {
                            activity.selectedImages.set(i, null);
                            activity.selectedImageCount--;
                            // The length is read after the failed delete, so the size subtracted
                            // is what is still on disk.
                            activity.selectedImageSize -= file.length();
                        } else {
                            activity.selectedProfileImages.set(i, null);
                            activity.selectedProfileCount--;
                            activity.selectedProfileSize -= file.length();
                        }
                    }
                }
            }
        }

        if (activity.type.equals("images")) {
            // removeAll drops every element contained in the selection, duplicates included.
            activity.images.removeAll(activity.selectedImages);
            activity.gridView.setAdapter(new ImageGridAdapter(activity, activity.images, activity.imageLoader));

            activity.selectedImages.clear();
            activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
        } else {
            activity.profileImages.removeAll(activity.selectedProfileImages);
            activity.gridView.setAdapter(new ImageGridAdapter(activity, activity.profileImages, activity.imageLoader));
            activity.selectedProfileImages.clear();
            activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
        }

        // An empty list shows the no-files layout and hides the delete and check-all controls; a
        // non-empty list does the reverse.
        if (activity.type.equals("images")) {
            if (activity.images.isEmpty()) {
                activity.noFilesLayout.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.INVISIBLE);
                activity.checkIcon.setVisibility(View.INVISIBLE);
            } else {
                activity.noFilesLayout.setVisibility(View.INVISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.checkIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.profileImages.isEmpty()) {
                activity.noFilesLayout.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.INVISIBLE);
                activity.checkIcon.setVisibility(View.INVISIBLE);
            } else {
                activity.noFilesLayout.setVisibility(View.INVISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.checkIcon.setVisibility(View.VISIBLE);
            }
        }
        MediaHelper.refreshMediaStore(activity);
        MediaHelper.scanning = true;
        dialog.dismiss();
    }
}
