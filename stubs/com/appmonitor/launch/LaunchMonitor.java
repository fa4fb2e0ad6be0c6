// Stand-in for an outside launch-monitoring library that can't be had here: it keeps the
// context and counts launches in that context's SharedPreferences.
package com.appmonitor.launch;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchMonitor {
    private static Context context;

    public LaunchMonitor(Context context) {
        LaunchMonitor.context = context.getApplicationContext();
    }

    public static void onLaunch() {
        SharedPreferences prefs = context.getSharedPreferences("launch_monitor", Context.MODE_PRIVATE);
        prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1).apply();
    }
}
