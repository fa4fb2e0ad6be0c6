/*
 * Counts the selected items of the current grid list into activity.deleteCount. It opens the
 * delete confirmation when at least one item is selected and otherwise shows a no-selection
 * message. "images" counts activity.images, and any other type counts activity.profileImages.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

class DeleteButtonListener implements View.OnClickListener {
    final ImagesActivity activity;

    DeleteButtonListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reset on every click so the count starts from zero instead of adding to the previous
        // click's total.
        activity.deleteCount = 0;
        if (activity.type.equals("images")) {
            for (int i = 0; i < activity.images.size(); i++) {
                if (((FileItem) activity.images.get(i)).isSelected()) {
                    activity.deleteCount++;
                }
            }


            if (activity.deleteCount > 0) {
                activity.showDeleteDialog();

            } else {

                DialogHelper.showDialog(activity, activity.getString(R.string.message_no_item_selected));
            }

        } else {
            for (int i = 0; i < activity.profileImages.size(); i++) {
                if (((FileItem) activity.profileImages.get(i)).isSelected()) {
                    activity.deleteCount++;
                }
            }

            if (activity.deleteCount > 0) {
                activity.showDeleteDialog();

            } else {

                DialogHelper.showDialog(activity, activity.getString(R.string.message_no_item_selected));
            }
        }
    }
}
