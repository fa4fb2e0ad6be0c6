/*
 * Dialog-button handler that dismisses the activity's rateDialog field, not the dialog passed in,
 * and then finishes CleanerActivity.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.content.DialogInterface;

class CleanerExitConfirmListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    CleanerExitConfirmListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
