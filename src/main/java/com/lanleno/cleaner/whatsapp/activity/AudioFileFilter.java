/*
 * Accepts a file only when the text after the last dot of its full path is exactly aac, m4a, amr
 * or wav. Matching is case-sensitive, so "note.WAV" is rejected, and mp3 is not in the list.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

/**
 * A Filter for Audio Files
 */
class AudioFileFilter implements FileFilter {

    final CleanerActivity activity;

    private final List audioExtensions;

    AudioFileFilter(CleanerActivity activity) {
        this.activity = activity;
        this.audioExtensions = Arrays.asList(new String[]{"aac", "m4a", "amr", "wav"});
    }

    @Override
    public boolean accept(File file) {
        String filePatch = file.getPath();
        // With no dot, lastIndexOf gives -1, so the whole path is compared. A dot in a folder
        // name, as in "/a.b/file", gives "b/file".
        String ext = filePatch.substring(filePatch.lastIndexOf(".") + 1);
        if (audioExtensions.contains(ext))
            return true;
        else
            return false;
    }
}
