/*
 * Confirm handler for the audio delete dialog. It asks the activity to gather the selected files,
 * deletes each one from disk, and drops the deleted items from the list matching activity.type. It
 * then rebinds the list view and switches the empty-state views. When a file survives deletion,
 * its slot in the selection list is first replaced by null, so the later removeAll leaves that
 * item in place. The handler ends by refreshing the media store and dismissing the dialog.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.AudioAdapter;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import java.io.File;

class AudioDeleteConfirmListener implements View.OnClickListener {
    final AudioActivity activity;
    final Dialog dialog;

    AudioDeleteConfirmListener(AudioActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With selectedFiles null nothing is deleted, but the list is still rebuilt and the dialog
        // closed below.
        if (activity.selectedFiles != null) {
            activity.collectSelected();
            if (activity.selectedFiles.size() > 0) {
                // Relies on position i of selectedFiles and of selectedAudio or selectedNotes
                // naming the same item; a file that was already gone, where delete fails but
                // exists is false, counts as removed.
                for (int i = 0; i < activity.selectedFiles.size(); i++) {
                    File deleteFile = (File) activity.selectedFiles.get(i);
                    // A file that could not be deleted stays in the list and out of the counters.
                    if (!deleteFile.delete() && deleteFile.exists()) {
                        if (activity.type.equals("audio")) {
                            activity.selectedAudio.set(i, null);
                            activity.selectedAudioCount--;
                            activity.selectedAudioSize -= deleteFile.length();
                        } else {
                            activity.selectedNotes.set(i, null);
                            activity.selectedNoteCount--;
                            activity.selectedNoteSize -= deleteFile.length();
                        }
                    }
                }
            }
        }

        if (activity.type.equals("audio")) {
            // The null placeholders match no list entry, so only items whose files were removed
            // leave the list.
            activity.audioFiles.removeAll(activity.selectedAudio);
            activity.listView.setAdapter(new AudioAdapter(activity, activity.audioFiles));
            // Cleared so the next confirmation starts from an empty selection.
            activity.selectedAudio.clear();
            activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
        } else {
            activity.notes.removeAll(activity.selectedNotes);
            activity.listView.setAdapter(new AudioAdapter(activity, activity.notes));
            activity.selectedNotes.clear();
            activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
        }

        if (activity.type.equals("audio")) {
            if (activity.audioFiles.isEmpty()) {
                activity.noFilesLayout.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.INVISIBLE);
                activity.checkIcon.setVisibility(View.INVISIBLE);
            } else {
                activity.noFilesLayout.setVisibility(View.INVISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.checkIcon.setVisibility(View.VISIBLE);
            }
        } else if (activity.notes.isEmpty()) {
            activity.noFilesLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.checkIcon.setVisibility(View.INVISIBLE);
        } else {
            activity.noFilesLayout.setVisibility(View.INVISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.checkIcon.setVisibility(View.VISIBLE);
        }
        // Sets the shared MediaHelper.scanning flag after the refresh; WallPaperActivity.onCreate
        // puts it back to false.
        MediaHelper.refreshMediaStore(activity);
        MediaHelper.scanning = true;
        dialog.dismiss();
    }
}
