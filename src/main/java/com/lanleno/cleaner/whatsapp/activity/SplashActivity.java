package com.lanleno.cleaner.whatsapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.lanleno.cleaner.whatsapp.R;

import java.util.Timer;

/**
 * Shows the splash layout; after 3,000 ms SplashTimerTask runs, on the Timer's background thread
 * rather than the UI thread. Leaving the splash cancels the timer and ends its thread.
 */
public class SplashActivity extends Activity {
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        timer = new Timer();
        timer.schedule(new SplashTimerTask(this), 3000);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
