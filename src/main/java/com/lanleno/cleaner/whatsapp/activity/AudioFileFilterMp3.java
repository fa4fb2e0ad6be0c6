/*
 * Accepts a file only when the text after the last dot of its full path is exactly aac, m4a, amr,
 * mp3 or wav. Matching is case-sensitive, so "song.MP3" is rejected.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

/**
 * A Filter for Audio Files, including mp3
 */
class AudioFileFilterMp3 implements FileFilter {

    final CleanerActivity activity;

    private final List audioExtensions;

    AudioFileFilterMp3(CleanerActivity activity) {
        this.activity = activity;
        this.audioExtensions = Arrays.asList(new String[]{"aac", "m4a", "amr", "mp3", "wav"});
    }

    @Override
    public boolean accept(File file) {
        String filePatch = file.getPath();
        // With no dot, the start index is 0 and the whole path is compared. For "/x/song.mp3" the
        // text compared is "mp3", which passes.
        String ext = filePatch.substring(filePatch.lastIndexOf(".") + 1);
        if (audioExtensions.contains(ext))
            return true;
        else
            return false;
    }
}
