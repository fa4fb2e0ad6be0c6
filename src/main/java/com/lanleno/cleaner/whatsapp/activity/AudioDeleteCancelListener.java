/*
 * Cancel-button handler for the audio delete dialog: it only dismisses the dialog, so no file,
 * selection or counter changes.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Dialog;
import android.view.View;

class AudioDeleteCancelListener implements View.OnClickListener {
    final AudioActivity activity;
    final Dialog dialog;

    AudioDeleteCancelListener(AudioActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
