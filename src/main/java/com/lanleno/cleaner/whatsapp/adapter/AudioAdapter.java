/*
 * Fills the audio and voice-note list rows from FileItem objects, putting each item's getPath
 * value into the name text. The selected flag is kept on the FileItem itself, so it survives row
 * reuse; after a tap flips it, the audio screen refreshes its check icon.
 */
package com.lanleno.cleaner.whatsapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.activity.AudioActivity;
import com.lanleno.cleaner.whatsapp.model.FileItem;

import java.util.ArrayList;

/**
 * List of audio files or voice notes, each shown by its file name with its selection tick.
 */
public class AudioAdapter extends SelectionAdapter {

    public AudioAdapter(AudioActivity activity, ArrayList files) {
        super(activity, files, R.layout.item_audio);
    }

    @Override
    void show(View view, Object item) {
        ((TextView) view.findViewById(R.id.text_name)).setText(((FileItem) item).getPath());
    }

    @Override
    boolean isSelected(Object item) {
        // Reads the flag from the item, not the row, so a recycled row view always shows the right
        // tick.
        return ((FileItem) item).isSelected();
    }

    @Override
    void setSelected(Object item, boolean selected) {
        ((FileItem) item).setSelected(selected);
    }

    @Override
    void selectionChanged() {
        ((AudioActivity) activity).updateCheckIcon();
    }
}
