/*
 * Holds a name, path, size, date and selection flag for one entry, filled in through setters after
 * construction; compareTo hands off to compareByDate, so sorting these puts the latest date first.
 */
package com.lanleno.cleaner.whatsapp.model;

import java.io.Serializable;

public class FileItem implements Serializable,Comparable
{
    String name="";




    String path = "";
    boolean selected=false;

    /**
     * For example, this date 200 and the other 100 give Long.compare(100, 200) = -1, so this item
     * sorts ahead.
     */
    public int compareByDate(FileItem fileItem){

        // Orders newest first: a later date on this item gives a negative result.
        return Long.compare(fileItem.getDate(), this.date);
    }



    Long date= 0L;
    long size= 0L;

    public String getPath() {
        return path;
    }
    public void setSize(long size) {
        this.size = size;
    }

    public void setDate(Long date) {
        this.date = date;
    }
    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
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
        // Raw Comparable lets any object arrive here; anything but a FileItem throws
        // ClassCastException.
        FileItem fileItem = (FileItem)object;


        return compareByDate(fileItem);
    }

    public Long getDate() {
        return date;
    }



}
