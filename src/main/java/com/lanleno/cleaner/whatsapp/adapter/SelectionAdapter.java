package com.lanleno.cleaner.whatsapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanleno.cleaner.whatsapp.R;

import java.util.ArrayList;

/**
 * Rows over a list of items, each with its selection tick. A tap on a row flips the item's
 * selection, redraws its tick and lets the screen update its select-all icon.
 */
abstract class SelectionAdapter extends BaseAdapter {
    final Activity activity;
    /**
     * The list is stored as given, not copied, so getCount() and getView() always read it as it is
     * now.
     */
    final ArrayList items;
    final int layout;

    SelectionAdapter(Activity activity, ArrayList items, int layout) {
        this.activity = activity;
        this.items = items;
        this.layout = layout;
    }

    /** Fills the row's own views for the item. */
    abstract void show(View view, Object item);

    abstract boolean isSelected(Object item);

    abstract void setSelected(Object item, boolean selected);

    /** Tells the screen that a selection changed. */
    abstract void selectionChanged();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id moves to another item once an earlier item is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused, so every part of it is set again below.
        if (view == null)
            view = LayoutInflater.from(activity).inflate(layout, parent, false);
        // The item and its tick are captured for this binding, so a tap on a reused row acts on
        // the item shown now.
        final Object item = items.get(position);
        final ImageView check = (ImageView) view.findViewById(R.id.image_check);
        show(view, item);
        // The tick is set on every binding because a recycled row may still show the previous
        // item's state.
        check.setImageResource(isSelected(item) ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item itself is flipped, and the tick is then read back from it, so the tick
                // never drifts from the item.
                setSelected(item, !isSelected(item));
                check.setImageResource(isSelected(item) ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
                // This runs last, so the screen sees the new selection.
                selectionChanged();
            }
        });
        return view;
    }
}
