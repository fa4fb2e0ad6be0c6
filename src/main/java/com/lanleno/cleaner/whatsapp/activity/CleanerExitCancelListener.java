/*
 * Dialog-button handler for CleanerActivity whose click does nothing, so the activity stays open
 * and any closing is left to the dialog itself.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.content.DialogInterface;

class CleanerExitCancelListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    CleanerExitCancelListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface rateDialog, int which) {
    }
}
