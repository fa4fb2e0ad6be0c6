/*
 * Timer callback that opens CleanerActivity and then finishes the splash activity, so pressing
 * back does not return to the splash screen.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, CleanerActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
