/*
 * Uses the same extension list as ImageFileFilterCopy: it accepts a file only when the text after
 * its path's last dot is exactly jpeg, jpg, png, bmp or gif.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

/**
 * A Filter for Image Files
 */
class ProfileFileFilter implements FileFilter {

    final CleanerActivity activity;

    private final List imageExtensions;

    ProfileFileFilter(CleanerActivity activity) {
        this.activity = activity;
        this.imageExtensions = Arrays.asList(new String[]{"jpeg", "jpg", "png", "bmp", "gif"});
    }

    @Override
    public boolean accept(File file) {
        String filePatch = file.getPath();
        // Comparison is case-sensitive: "/p/face.png" yields "png" and passes, "face.PNG" fails,
        // and with no dot the whole path is compared.
        String ext = filePatch.substring(filePatch.lastIndexOf(".") + 1);
        if (imageExtensions.contains(ext))
            return true;
        else
            return false;
    }
}
