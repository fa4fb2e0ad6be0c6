package com.lanleno.cleaner.whatsapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Marks the app as rated, then opens the app's store page.
 */
class RateLoveListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    RateLoveListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateAppHelper.setRated(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
