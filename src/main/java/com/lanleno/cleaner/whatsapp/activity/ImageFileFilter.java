/*
 * File filter that accepts a file when the text after the last dot of its path is one of five
 * lowercase image extensions.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class ImageFileFilter implements FileFilter {
    final CleanerActivity activity;
    private final List extensions;

    ImageFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList(new String[] {"jpeg","jpg","png","bmp","gif"});
    }

    @Override
    public boolean accept(File pathname) {
        String path = pathname.getPath();
        // With no dot, lastIndexOf gives -1 and the whole path is compared; matching is
        // case-sensitive, so "a.JPG" is rejected.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        if (extensions.contains(extension)) {
            return true;
        } else {
            return false;
        }
    }
}
