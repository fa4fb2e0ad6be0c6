package com.lanleno.cleaner.whatsapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.VideoActivity;
import com.lanleno.cleaner.whatsapp.model.MediaItem;

import java.util.ArrayList;

/**
 * Grid of videos, each drawn as its thumbnail with its selection tick. A tap flips the item's
 * selection and lets the screen update its select-all icon.
 */
public class VideoAdapter extends BaseAdapter {
    final VideoActivity activity;
    final ArrayList videos;

    public VideoAdapter(VideoActivity activity, ArrayList videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.item_grid, parent, false);
        final MediaItem item = (MediaItem) videos.get(position);
        final ImageView check = (ImageView) view.findViewById(R.id.image_check);
        ((ImageView) view.findViewById(R.id.image_thumbnail)).setImageBitmap(item.getThumbnail());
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
