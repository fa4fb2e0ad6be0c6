package com.lanleno.cleaner.whatsapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.ImagesActivity;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of image files, each drawn through the image loader with its selection tick. A tap flips
 * the item's selection and lets the screen update its select-all icon.
 */
public class ImageGridAdapter extends BaseAdapter {
    final ImagesActivity activity;
    final ArrayList images;
    final ImageLoader imageLoader;

    public ImageGridAdapter(ImagesActivity activity, ArrayList images, ImageLoader imageLoader) {
        this.activity = activity;
        this.images = images;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.item_grid, parent, false);
        final FileItem item = (FileItem) images.get(position);
        final ImageView check = (ImageView) view.findViewById(R.id.image_check);
        imageLoader.displayImage("file://" + item.getName(), (ImageView) view.findViewById(R.id.image_thumbnail));
        check.setImageResource(item.isSelected() ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                check.setImageResource(item.isSelected() ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
                activity.updateCheckIcon();
            }
        });
        return view;
    }
}
