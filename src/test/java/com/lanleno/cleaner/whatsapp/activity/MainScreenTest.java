/*
 * Exercises the main screen. Tests cover the storage permission prompt and both answers, clearing
 * each category from its row once an alert is confirmed, and the message for an empty category.
 * They also cover the rating dialog that back shows while the app is unrated, each of its three
 * buttons, and how often an interstitial appears across screen openings. Screens built through
 * scan have the permission granted first; askForPermission leaves it ungranted.
 */
package com.lanleno.cleaner.whatsapp.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class MainScreenTest extends AppTestBase {

    /**
     * Without the permission the screen must prompt first, and the image size text stays empty
     * until the prompt is answered.
     */
    private CleanerActivity askForPermission() {
        CleanerActivity main = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        idle();
        assertEquals("", main.imageSizeText.getText().toString());
        return main;
    }

    @Test
    public void permissionGrantedAtThePromptStartsTheScan() throws Exception {
        put("Media/WhatsApp Images/IMG-1.jpg", 2048);
        CleanerActivity main = askForPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The grant is recorded before the callback, so permission checks made while handling it
        // pass; the scan then fills the image row.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("1 files, 2 KB", main.imageSizeText.getText().toString());
    }

    @Test
    public void permissionDeniedClosesTheMainScreen() {
        CleanerActivity main = askForPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Denial finishes the screen without scanning.
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachRowClearsItsCategoryAfterConfirmation() throws Exception {
        // Rows, files and type nouns are parallel arrays read by the same index.
        int[] rows = {R.id.layout_images, R.id.layout_video, R.id.layout_audio, R.id.layout_voice,
                R.id.layout_profile, R.id.layout_wallpaper, R.id.layout_database};
        File[] files = {put("Media/WhatsApp Images/IMG-1.jpg", 2048), put("Media/WhatsApp Video/VID-1.mp4", 2048),
                put("Media/WhatsApp Audio/AUD-1.mp3", 2048), put("Media/WhatsApp Voice Notes/2026/PTT-1.m4a", 2048),
                put("Profile Pictures/friend.jpg", 2048), put("Media/WallPaper/wall.png", 2048),
                put("Databases/msgstore.db.crypt8", 2048)};
        String[] types = {"images", "videos", "audio files", "voice notes", "profile pictures", "wallpapers",
                "database backups"};
        CleanerActivity main = scan();
        for (int i = 0; i < rows.length; i++) {
            // The database row reacts to a plain click and the other six to a long click, which
            // must report that it was handled.
            if (rows[i] == R.id.layout_database) {
                main.findViewById(rows[i]).performClick();
            } else {
                assertTrue(main.findViewById(rows[i]).performLongClick());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete all " + types[i] + "?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs queued main-thread work before checking the disk and the size text.
            idle();
            assertFalse(files[i].getPath(), files[i].exists());
            // The size text is the row's second child.
            TextView size = (TextView) ((ViewGroup) main.findViewById(rows[i])).getChildAt(1);
            assertEquals("0 files, 0 KB", size.getText().toString());
        }
        // None of these clicks opened a category screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyCategoryShowsNoneFound() {
        CleanerActivity main = scan();
        assertTrue(main.findViewById(R.id.layout_wallpaper).performLongClick());
        // Empty categories get the plain message dialog instead of the delete alert.
        assertEquals("No wallpapers found", shadowOf(DialogHelper.dialog).getMessage().toString());
        main.findViewById(R.id.layout_database).performClick();
        assertEquals("No database backups found", shadowOf(DialogHelper.dialog).getMessage().toString());
    }

    /**
     * Back while unrated must keep the screen open and show a dialog that back or an outside tap
     * can't dismiss.
     */
    private AlertDialog backOnUnratedMainScreen(CleanerActivity main) {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(main.isFinishing());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void rateLaterClosesTheMainScreen() {
        CleanerActivity main = scan();
        // The positive button finishes the screen and leaves the app unrated, so the dialog will
        // appear again on a later visit.
        backOnUnratedMainScreen(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(main.rateAppHelper.isRated());
    }

    @Test
    public void rateNeedWorkOpensAMailDraft() {
        CleanerActivity main = scan();
        // The negative button starts a send intent addressed to the contact string and marks the
        // app rated.
        backOnUnratedMainScreen(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{main.getString(R.string.email_contact)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(main.rateAppHelper.isRated());
    }

    @Test
    public void rateButtonsWithNoAppToOpenThemSaySo() {
        // checkActivities makes startActivity throw ActivityNotFoundException when no activity
        // matches the intent, covering the case with neither a mail app nor a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CleanerActivity main = scan();
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int button : buttons) {
            backOnUnratedMainScreen(main).getButton(button).performClick();
            idle();
            assertEquals("No app found to open this", shadowOf(DialogHelper.dialog).getMessage().toString());
            // Resets the flag so the next back shows the rating dialog again.
            main.rateAppHelper.setRated(false);
        }
    }

    @Test
    public void rateLoveItOpensTheStorePageAndBackThenLeaves() {
        CleanerActivity main = scan();
        // The neutral button opens the store page for the app's own package through
        // RateLoveListener.
        backOnUnratedMainScreen(main).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanleno.cleaner.whatsapp", store.getDataString());
        AlertDialog rateDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Now that the app is rated, back finishes at once; no new alert appears, so the latest
        // alert is still the rating one.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(rateDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void everyThirdScreenOpeningShowsAnInterstitial() {
        // Four separate screens in one test show the ad on the first and fourth opening, so the
        // opening count outlives each screen instance.
        boolean[] shown = new boolean[4];
        for (int i = 0; i < shown.length; i++) {
            CleanerActivity main = scan();
            shown[i] = main.interstitialAd.wasShown();
        }
        assertArrayEquals(new boolean[]{true, false, false, true}, shown);
    }
}
