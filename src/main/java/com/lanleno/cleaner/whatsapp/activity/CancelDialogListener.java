/*
 * Click handler that only closes the dialog it was given, leaving the selection, the files and the
 * grid unchanged.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final ImagesActivity activity;
    final Dialog dialog;

    CancelDialogListener(ImagesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
