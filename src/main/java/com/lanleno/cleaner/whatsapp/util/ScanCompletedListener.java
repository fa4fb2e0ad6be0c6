package com.lanleno.cleaner.whatsapp.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Required by MediaScannerConnection.scanFile, but it ignores each result, so callers learn
 * nothing about when a scan finishes.
 */
final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Callback for a path that has completed scanning.  If there was a problem,
     * uri may be null.  In order to retrieve the media content uri use the
     * ContentProvider.
     * @param path string
     * @param uri Uri
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }


}
