package com.lanleno.cleaner.whatsapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.ImagesActivity;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of image files, each drawn through the image loader with its selection tick.
 */
public class ImageGridAdapter extends SelectionAdapter {
    final ImageLoader imageLoader;

    public ImageGridAdapter(ImagesActivity activity, ArrayList images, ImageLoader imageLoader) {
        this((Activity) activity, images, imageLoader);
    }

    /**
     * Takes any Activity so that a subclass for a different screen can reuse the drawing and
     * selection code; the public constructor only narrows the type.
     */
    ImageGridAdapter(Activity activity, ArrayList images, ImageLoader imageLoader) {
        super(activity, images, R.layout.item_grid);
        this.imageLoader = imageLoader;
    }

    @Override
    void show(View view, Object item) {
        imageLoader.displayImage("file://" + ((FileItem) item).getName(),
                (ImageView) view.findViewById(R.id.image_thumbnail));
    }

    @Override
    boolean isSelected(Object item) {
        return ((FileItem) item).isSelected();
    }

    @Override
    void setSelected(Object item, boolean selected) {
        ((FileItem) item).setSelected(selected);
    }

    @Override
    void selectionChanged() {
        ((ImagesActivity) activity).updateCheckIcon();
    }
}
