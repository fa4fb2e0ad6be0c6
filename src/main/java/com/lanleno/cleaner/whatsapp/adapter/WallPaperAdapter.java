package com.lanleno.cleaner.whatsapp.adapter;

import com.lanleno.cleaner.whatsapp.activity.WallPaperActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of wallpaper files, drawn as the image grid is; a tap updates the wallpaper screen's
 * select-all icon.
 */
public class WallPaperAdapter extends ImageGridAdapter {

    public WallPaperAdapter(WallPaperActivity activity, ArrayList wallpapers, ImageLoader imageLoader) {
        super(activity, wallpapers, imageLoader);
    }

    /**
     * This replaces the parent's cast to ImagesActivity. The wallpaper screen names its icon
     * method updateSelectAllIcon.
     */
    @Override
    void selectionChanged() {
        ((WallPaperActivity) activity).updateSelectAllIcon();
    }
}
