/*
 * Select-all toggle for AudioActivity. Every click first marks each item of the matching shared
 * MediaHelper list selected. When refreshPending is true, they stay selected, the icon turns on
 * and the flag goes false. Otherwise the icon turns off, the flag goes true and the items are
 * cleared again. For example, with refreshPending true, click one selects all and click two clears
 * all. The flag alone decides, so a hand-made selection is wiped whenever the flag is false.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.AudioAdapter;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

/**
 * Select-all toggle that works on audioList when type is "audio" and on voiceList otherwise.
 * refreshPending decides whether the result is all selected or all cleared.
 */
class AudioSelectAllListener implements View.OnClickListener {
    final AudioActivity activity;

    AudioSelectAllListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            if (activity.type.equals("audio")) {
                for (int i = 0; i < MediaHelper.audioList.size(); i++) {
                    ((FileItem) MediaHelper.audioList.get(i)).setSelected(true);
                }

                if (activity.refreshPending) {
                    activity.checkIcon.setImageResource(R.drawable.ic_check_on_white);
                    activity.refreshPending = false;
                    // audioFiles becomes the same object as MediaHelper.audioList, so removals
                    // made later through audioFiles also change the shared list.
                    activity.audioFiles = MediaHelper.audioList;
                } else {
                    activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
                    activity.refreshPending = true;

                    for (int i = 0; i < MediaHelper.audioList.size(); i++) {
                        ((FileItem) MediaHelper.audioList.get(i)).setSelected(false);
                    }
                    activity.audioFiles = MediaHelper.audioList;
                }

                // A fresh adapter is set so the rows redraw with the new selection flags.
                activity.listView.setAdapter(new AudioAdapter(activity, activity.audioFiles));

            } else {
                for (int i = 0; i < MediaHelper.voiceList.size(); i++) {
                    ((FileItem) MediaHelper.voiceList.get(i)).setSelected(true);
                }

                if (activity.refreshPending) {
                    activity.checkIcon.setImageResource(R.drawable.ic_check_on_white);
                    activity.refreshPending = false;
                    // Same aliasing as above: notes and MediaHelper.voiceList become one list
                    // object.
                    activity.notes = MediaHelper.voiceList;
                } else {
                    activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
                    activity.refreshPending = true;
                    for (int i = 0; i < MediaHelper.voiceList.size(); i++) {
                        ((FileItem) MediaHelper.voiceList.get(i)).setSelected(false);
                    }
                    activity.notes = MediaHelper.voiceList;
                }
                activity.listView.setAdapter(new AudioAdapter(activity, activity.notes));
            }
    }
}
