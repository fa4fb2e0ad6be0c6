/*
 * Select-all toggle for VideoActivity: each click marks every entry of MediaHelper.videoList
 * selected. refreshPending then decides whether they stay selected, with the icon on and the flag
 * now false, or are cleared again, with the icon off and the flag now true.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.VideoAdapter;
import com.lanleno.cleaner.whatsapp.model.MediaItem;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

class VideoSelectAllListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoSelectAllListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            for (int i = 0; i < MediaHelper.videoList.size(); i++) {
                ((MediaItem) MediaHelper.videoList.get(i)).setSelected(true);
            }

            if (activity.refreshPending) {
                activity.checkIcon.setImageResource(R.drawable.ic_check_on_white);
                activity.refreshPending = false;
                // videos becomes the same object as MediaHelper.videoList, so later removals
                // through videos change the shared list too.
                activity.videos = MediaHelper.videoList;
            } else {
                activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
                activity.refreshPending = true;

                for (int i = 0; i < MediaHelper.videoList.size(); i++) {
                    ((MediaItem) MediaHelper.videoList.get(i)).setSelected(false);
                }
                activity.videos = MediaHelper.videoList;
            }

            activity.gridView.setAdapter(new VideoAdapter(activity, activity.videos));
    }
}
