/*
 * Select-all toggle for WallPaperActivity. Each click first marks every entry of
 * MediaHelper.wallpaperList selected, then allSelected decides the result. When it is true, the
 * items stay selected, the icon turns on and the flag becomes false. Otherwise the icon turns off,
 * the flag becomes true and all items are cleared. Starting from onCreate's true, click one
 * selects all and click two clears all.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.view.View;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.WallPaperAdapter;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

class WallPaperSelectAllListener implements View.OnClickListener {
    final WallPaperActivity activity;

    WallPaperSelectAllListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            for (int i = 0; i < MediaHelper.wallpaperList.size(); i++) {
                ((FileItem) MediaHelper.wallpaperList.get(i)).setSelected(true);
            }

            if (activity.allSelected) {
                activity.checkButton.setImageResource(R.drawable.ic_check_on_white);
                activity.allSelected = false;
                // Both branches point items back at the shared wallpaperList.
                activity.items = MediaHelper.wallpaperList;
            } else {
                activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
                activity.allSelected = true;

                for (int i = 0; i < MediaHelper.wallpaperList.size(); i++) {
                    ((FileItem) MediaHelper.wallpaperList.get(i)).setSelected(false);
                }
                activity.items = MediaHelper.wallpaperList;
            }

            // A new adapter redraws the grid with the updated selection flags.
            activity.gridView.setAdapter(new WallPaperAdapter(activity, activity.items, activity.imageLoader));
    }
}
