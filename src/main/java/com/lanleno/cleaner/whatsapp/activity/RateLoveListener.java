/*
 * Handles the rating dialog's store button: it records the app as rated, then opens the app's
 * store page through a market: view intent. If no installed app handles that intent, the
 * ActivityNotFoundException is caught and a message dialog is shown instead.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

/**
 * Marks the app as rated, then opens the app's store page, or says that no app can.
 */
class RateLoveListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    RateLoveListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the launch attempt, so the app counts as rated even when no store app is
        // found.
        activity.rateAppHelper.setRated(true);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            DialogHelper.showDialog(activity, activity.getString(R.string.message_no_app));
        }
    }
}
