/*
 * Delete-button handler for AudioActivity that counts the selected entries of the list matching
 * activity.type, then either opens the confirm dialog or shows a nothing-selected message.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

class AudioDeleteClickListener implements View.OnClickListener {
    final AudioActivity activity;

    AudioDeleteClickListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            // Reset on each click so the count reflects only the current selection and not earlier
            // presses; for example, two selected items always give 2, however often the button is
            // tapped.
            activity.deleteCount = 0;

            // Only the exact string "audio" picks audioFiles; any other type counts notes instead,
            // and a null type would throw here.
            if (activity.type.equals("audio")) {
                for (int i = 0; i < activity.audioFiles.size(); i++) {
                    if (((FileItem) activity.audioFiles.get(i)).isSelected()) {
                        activity.deleteCount++;
                    }
                }

                if (activity.deleteCount > 0) {
                    activity.showDeleteDialog();
                } else {
                    DialogHelper.showDialog(activity,
                            activity.getString(R.string.message_no_item_selected));
                }

            } else {
                for (int i = 0; i < activity.notes.size(); i++) {
                    if (((FileItem) activity.notes.get(i)).isSelected()) {
                        activity.deleteCount++;
                    }
                }

                if (activity.deleteCount > 0) {
                    activity.showDeleteDialog();
                } else {
                    DialogHelper.showDialog(activity,
                            activity.getString(R.string.message_no_item_selected));
                }
            }

    }
}
