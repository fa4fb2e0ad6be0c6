package com.lanleno.cleaner.whatsapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.AudioActivity;
import com.lanleno.cleaner.whatsapp.model.FileItem;

import java.util.ArrayList;

/**
 * List of audio files or voice notes, each shown by its file name with its selection tick. A tap
 * flips the item's selection and lets the screen update its select-all icon.
 */
public class AudioAdapter extends BaseAdapter {
    final AudioActivity activity;
    final ArrayList files;

    public AudioAdapter(AudioActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.item_audio, parent, false);
        final FileItem item = (FileItem) files.get(position);
        final ImageView check = (ImageView) view.findViewById(R.id.image_check);
        ((TextView) view.findViewById(R.id.text_name)).setText(item.getPath());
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
