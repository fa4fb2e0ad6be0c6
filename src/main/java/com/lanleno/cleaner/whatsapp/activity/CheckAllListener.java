/*
 * Toggles select-all for the grid in ImagesActivity, with activity.refreshPending holding which
 * way the next click goes. activity.type picks the list: "images" uses MediaHelper.imageList, and
 * any other value uses MediaHelper.profileList. After each toggle the activity's list field points
 * at that shared list and a new ImageGridAdapter is set, so the check marks redraw.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.util.Log;
import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.ImageGridAdapter;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

class CheckAllListener implements View.OnClickListener {
    final ImagesActivity activity;

    CheckAllListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string "images" takes this branch; every other type falls to the profile
        // branch.
        if (activity.type.equals("images")) {
            // Everything is marked first; in the else path below the same items are cleared again,
            // so they end unselected there.
            for (int i = 0; i < MediaHelper.imageList.size(); i++) {
                ((FileItem) MediaHelper.imageList.get(i)).setSelected(true);
            }

            // True means the click selects all. Starting from true: the first click shows the on
            // icon and stores false, and the second clears every item and stores true again.
            if (activity.refreshPending) {
                Log.e("mImageViewCheckAll", " " + activity.refreshPending);
                activity.checkIcon.setImageResource(R.drawable.ic_check_on_white);
                activity.refreshPending = false;
                // This is a reference assignment, so changes made through activity.images also
                // change MediaHelper.imageList.
                activity.images = MediaHelper.imageList;
            } else {
                Log.e("mImageViewCheckAll else", " " + activity.refreshPending);
                activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
                activity.refreshPending = true;
                for (int i = 0; i < MediaHelper.imageList.size(); i++) {
                    ((FileItem) MediaHelper.imageList.get(i)).setSelected(false);
                }

                activity.images = MediaHelper.imageList;

            }

            // A fresh adapter replaces the old one, so the grid rereads every item's selected
            // flag.
            activity.gridView.setAdapter(new ImageGridAdapter(activity, activity.images, activity.imageLoader));

        } else {
            // The profile branch does the same toggle on MediaHelper.profileList.
            for (int i = 0; i < MediaHelper.profileList.size(); i++) {
                ((FileItem) MediaHelper.profileList.get(i)).setSelected(true);
            }

            if (activity.refreshPending) {
                activity.checkIcon.setImageResource(R.drawable.ic_check_on_white);
                activity.refreshPending = false;
                activity.profileImages = MediaHelper.profileList;
            } else {
                activity.checkIcon.setImageResource(R.drawable.ic_check_off_white);
                activity.refreshPending = true;
                for (int i = 0; i < MediaHelper.profileList.size(); i++) {
                    ((FileItem) MediaHelper.profileList.get(i)).setSelected(false);
                }

                activity.profileImages = MediaHelper.profileList;

            }

            activity.gridView.setAdapter(new ImageGridAdapter(activity, activity.profileImages, activity.imageLoader));

        }
    }
}
