/*
 * Accepts a file only when the text after the last dot of its path is exactly crypt8, compared
 * case-sensitively.
 */
package com.lanleno.cleaner.whatsapp.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

/**
 * A Filter for Crypt Files
 */
class CryptFileFilter implements FileFilter {

    final CleanerActivity activity;

    private final List cryptExtensions;

    CryptFileFilter(CleanerActivity activity) {
        this.activity = activity;
        this.cryptExtensions = Arrays.asList(new String[]{"crypt8"});
    }

    @Override
    public boolean accept(File file) {
        String filePatch = file.getPath();
        // "msgstore.db.crypt8" yields "crypt8" and passes; "x.crypt12" fails. With no dot, the
        // whole path is compared.
        String ext = filePatch.substring(filePatch.lastIndexOf(".") + 1);
        if (cryptExtensions.contains(ext))
            return true;
        else
            return false;
    }
}
