/*
 * Delete-button handler for WallPaperActivity that counts the selected items into deleteCount. It
 * then opens the confirm dialog, or shows a nothing-selected message when the count is zero.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

class WallPaperDeleteClickListener implements View.OnClickListener {
    final WallPaperActivity activity;

    WallPaperDeleteClickListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset first so counts from earlier presses do not add up; the dialog message reads this
        // value.
        activity.deleteCount = 0;

        for (int i = 0; i < activity.items.size(); i++) {
            if (((FileItem) activity.items.get(i)).isSelected()) {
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
