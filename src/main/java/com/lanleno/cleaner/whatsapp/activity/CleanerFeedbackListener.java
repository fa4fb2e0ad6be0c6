package com.lanleno.cleaner.whatsapp.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

/**
 * Marks the app as rated before opening the mail draft, so the flag is set even if no mail app
 * handles the intent; that case shows a message instead of the draft.
 */
class CleanerFeedbackListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    CleanerFeedbackListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateAppHelper.setRated(true);
        
        // open an e-mail draft to the contact address
        Intent i = new Intent(Intent.ACTION_SEND);
        // The "plain/text" type is kept as it stands; it decides which apps are offered this
        // intent.
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {activity.getString(R.string.email_contact)});
        i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject));
        i.putExtra(Intent.EXTRA_TEXT, "");
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            DialogHelper.showDialog(activity, activity.getString(R.string.message_no_app));
        }
    }
}
