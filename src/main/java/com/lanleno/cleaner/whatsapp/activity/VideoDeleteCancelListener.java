/*
 * Cancel-button handler for the video delete dialog: it only dismisses the dialog, so no file,
 * selection or counter changes.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

class VideoDeleteCancelListener implements View.OnClickListener {
    final VideoActivity activity;
    final Dialog dialog;

    VideoDeleteCancelListener(VideoActivity activity, Dialog dialog1) {
        this.activity = activity;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
