/*
 * Fills grid cells for videos held as MediaItem objects, putting each item's prepared thumbnail
 * bitmap straight into the image view with no loader. Selection is kept on the MediaItem; after a
 * tap, the video screen refreshes its check icon.
 */
package com.lanleno.cleaner.whatsapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.VideoActivity;
import com.lanleno.cleaner.whatsapp.model.MediaItem;

import java.util.ArrayList;

/**
 * Grid of videos, each drawn as its thumbnail with its selection tick.
 */
public class VideoAdapter extends SelectionAdapter {

    public VideoAdapter(VideoActivity activity, ArrayList videos) {
        super(activity, videos, R.layout.item_grid);
    }

    /**
     * The bitmap must already exist when the item reaches the adapter; a null thumbnail leaves the
     * cell blank.
     */
    @Override
    void show(View view, Object item) {
        ((ImageView) view.findViewById(R.id.image_thumbnail)).setImageBitmap(((MediaItem) item).getThumbnail());
    }

    @Override
    boolean isSelected(Object item) {
        return ((MediaItem) item).isSelected();
    }

    @Override
    void setSelected(Object item, boolean selected) {
        ((MediaItem) item).setSelected(selected);
    }

    @Override
    void selectionChanged() {
        ((VideoActivity) activity).updateCheckIcon();
    }
}
