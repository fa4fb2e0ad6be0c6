/*
 * File filter that accepts a path whose text after the last dot is exactly 3gp, mp4 or mkv.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

class VideoFileFilter implements java.io.FileFilter {
    final CleanerActivity activity;
    private final List extensions;

    VideoFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList(new String[] {"3gp","mp4","mkv"});
    }

    @Override
    public boolean accept(File pathname) {
        String path = pathname.getPath();
        // With no dot, lastIndexOf returns -1 and the whole path is compared; "clip.MP4" fails
        // because matching is case-sensitive.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        if (extensions.contains(extension)) {
            return true;
        } else {
            return false;
        }
    }
}
