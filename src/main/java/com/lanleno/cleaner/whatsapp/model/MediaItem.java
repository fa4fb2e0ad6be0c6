/*
 * Holds a name, thumbnail bitmap, size, date and selection flag for one media entry, ordered by
 * date like FileItem but with a primitive date, so comparison never meets a null.
 */
package com.lanleno.cleaner.whatsapp.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaItem implements Serializable,Comparable
{
    String name;


    Bitmap thumbnail;
    boolean selected = false;
    long size=0L;
    long date=0L;

    public MediaItem()
    {
        // Name starts empty, so getName returns "" rather than null until setName is called.
        name="";
    }

    /**
     * Newest first, as in FileItem.
     */
    public int compareByDate(MediaItem fileItem){

        // With this date 100 and the other 200, Long.compare(200, 100) = 1, so this older item
        // sorts after.
        return Long.compare(fileItem.getDate(), this.date);
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public boolean isSelected() {
        return selected;
    }

    public String getName()
    {
        return name;
    }

    public int compareTo(Object object)
    {
        MediaItem fileItem = (MediaItem)object;


        return compareByDate(fileItem);
    }


    public long getDate() {
        return date;
    }


}
