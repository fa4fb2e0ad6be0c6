/*
 * Runs a full app start under Robolectric against a real folder and prints each main-screen row's
 * label and size text. Shared storage is pointed at the folder named by the whatsapp.storage
 * property and marked mounted. The launcher activity comes from the manifest's launch intent. The
 * run waits until that activity starts the next one and builds it, answers any permission prompt
 * with grants, then pumps the main looper until the progress dialog closes. Only then are the rows
 * read.
 */
package com.lanleno.cleaner.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * Starts the app on the Robolectric host as a phone would: shared storage at -Dwhatsapp.storage,
 * the launcher activity from the manifest, the storage permission granted at the prompt, and the
 * main screen's seven rows printed once the scan is done.
 * Run with: mvn -q test -Dtest=StartApp -Dwhatsapp.storage=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With the property unset, the current working directory is scanned.
        File storage = new File(System.getProperty("whatsapp.storage", ".")).getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // Polls every 100 ms with no limit on the number of tries, unlike LaunchTest, which gives
        // up after 100.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Null when the screen asked for no permission; the grant step is then skipped.
        if (request != null) {
            // The grant is recorded on the application before the callback is delivered, so any
            // permission check made afterwards also sees it granted.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        // Each pass sleeps 50 ms to let background scanning progress, then runs queued main-thread
        // work. The loop ends once the progress dialog is closed; with no dialog, it runs once.
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (progress != null && progress.isShowing());

        ViewGroup rows = (ViewGroup) main.findViewById(R.id.ln_parent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only RelativeLayout children count as rows. Their first child is the label and their
            // second the size text.
            if (rows.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout row = (RelativeLayout) rows.getChildAt(i);
                System.out.println(((TextView) row.getChildAt(0)).getText() + ": "
                        + ((TextView) row.getChildAt(1)).getText());
            }
        }
    }
}
