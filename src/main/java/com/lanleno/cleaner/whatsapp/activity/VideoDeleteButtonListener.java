/*
 * Counts the selected entries in activity.videos into activity.deleteCount. It opens the delete
 * confirmation if any are selected and otherwise shows a no-selection message.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.model.MediaItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

class VideoDeleteButtonListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoDeleteButtonListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reset on every click so repeated presses do not add onto the last count.
        activity.deleteCount = 0;
        for (int i = 0; i < activity.videos.size(); i++) {
            if (((MediaItem) activity.videos.get(i)).isSelected()) {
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
