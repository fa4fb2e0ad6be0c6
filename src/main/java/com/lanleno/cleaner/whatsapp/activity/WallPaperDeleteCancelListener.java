/*
 * Cancel-button handler for the wallpaper delete dialog: it only dismisses the dialog, so no file,
 * selection or counter changes.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

class WallPaperDeleteCancelListener implements View.OnClickListener {
    final WallPaperActivity activity;
    final Dialog dialog;

    WallPaperDeleteCancelListener(WallPaperActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
