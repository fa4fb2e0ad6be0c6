/*
 * Opens each category screen from the main screen after scanning files laid out in temporary
 * storage. Each test selects and confirms a deletion and checks that exactly the chosen file
 * leaves the disk, the screen's list and its adapter. The helpers tap a row by building a fresh
 * row view and clicking it, read which drawable resource an icon was created from, and run the
 * select-then-confirm sequence. Further tests cover the rescan after back, repeated deletions on
 * one visit, deleting with nothing selected, select-all toggling, cancelling and an empty
 * category.
 */
package com.lanleno.cleaner.whatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

public class CategoryScreensTest extends AppTestBase {

    /**
     * getView attaches the click listener that flips the item's selection, so clicking the
     * returned view acts as a real tap without needing the list to be laid out.
     */
    private void tap(AdapterView<?> list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
    }

    /**
     * Compares icons by the resource id they were inflated from rather than by pixels.
     */
    private int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the first item, checks the select-all icon, deletes it with confirmation. */
    private void deleteFirst(AdapterView<?> list, ImageView checkIcon, View deleteButton, String message) {
        tap(list, 0);
        // The select-all icon is expected on after tapping one item, even when other items stay
        // unselected.
        assertEquals(R.drawable.ic_check_on_white, icon(checkIcon));
        deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation text carries the selected count and the category's noun, for example
        // "Delete 1 selected images?".
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
        // The custom dialog's yes view confirms; cancelKeepsTheFiles presses the matching no view.
        dialog.findViewById(R.id.logout_textview_yes).performClick();
    }

    /**
     * The disk, the screen's backing list and the adapter count must all agree on one remaining
     * item.
     */
    private void assertDeleted(File deleted, File kept, List<?> list, AdapterView<?> view) {
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals(1, list.size());
        assertEquals(1, view.getAdapter().getCount());
    }

    @Test
    public void imagesScreenDeletesTheSelectedImage() throws Exception {
        File first = put("Media/WhatsApp Images/IMG-1.jpg", 1024);
        File sent = put("Media/WhatsApp Images/Sent/IMG-2.jpg", 1024);
        // The video file must not appear on the images screen; the images list holds only the two
        // image files.
        put("Media/WhatsApp Video/VID-1.mp4", 1024);
        ImagesActivity screen = open(scan(), R.id.layout_images, ImagesActivity.class);
        deleteFirst(screen.gridView, screen.checkIcon, screen.deleteButton, "Delete 1 selected images?");
        assertDeleted(first, sent, screen.images, screen.gridView);
    }

    @Test
    public void profileScreenDeletesTheSelectedPicture() throws Exception {
        File a = put("Profile Pictures/a.jpg", 1024);
        File b = put("Profile Pictures/b.jpg", 1024);
        // Backdating b by a minute makes a the newest, so a sits at position 0 under newest-first
        // ordering.
        b.setLastModified(a.lastModified() - 60000);
        ImagesActivity screen = open(scan(), R.id.layout_profile, ImagesActivity.class);
        deleteFirst(screen.gridView, screen.checkIcon, screen.deleteButton, "Delete 1 selected images?");
        assertDeleted(a, b, screen.profileImages, screen.gridView);
    }

    @Test
    public void videoScreenDeletesTheSelectedVideo() throws Exception {
        File first = put("Media/WhatsApp Video/VID-1.mp4", 1024);
        File sent = put("Media/WhatsApp Video/Sent/VID-2.mp4", 1024);
        put("Media/WhatsApp Images/IMG-1.jpg", 1024);
        VideoActivity screen = open(scan(), R.id.layout_video, VideoActivity.class);
        deleteFirst(screen.gridView, screen.checkIcon, screen.deleteButton, "Delete 1 selected videos?");
        assertDeleted(first, sent, screen.videos, screen.gridView);
    }

    @Test
    public void audioScreenDeletesTheSelectedFile() throws Exception {
        File first = put("Media/WhatsApp Audio/AUD-1.mp3", 1024);
        File sent = put("Media/WhatsApp Audio/Sent/AUD-2.aac", 1024);
        AudioActivity screen = open(scan(), R.id.layout_audio, AudioActivity.class);
        // The name text shows only the file name, not the path under storage.
        assertEquals("AUD-1.mp3", ((TextView) screen.listView.getAdapter().getView(0, null, screen.listView)
                .findViewById(R.id.text_name)).getText().toString());
        deleteFirst(screen.listView, screen.checkIcon, screen.deleteButton, "Delete 1 selected files?");
        assertDeleted(first, sent, screen.audioFiles, screen.listView);
    }

    @Test
    public void voiceNotesScreenDeletesTheSelectedNote() throws Exception {
        // The notes sit one folder below the voice-notes folder, so the scan has to descend into
        // it.
        File a = put("Media/WhatsApp Voice Notes/2026/PTT-1.m4a", 1024);
        File b = put("Media/WhatsApp Voice Notes/2026/PTT-2.m4a", 1024);
        b.setLastModified(a.lastModified() - 60000);
        AudioActivity screen = open(scan(), R.id.layout_voice, AudioActivity.class);
        deleteFirst(screen.listView, screen.checkIcon, screen.deleteButton, "Delete 1 selected files?");
        assertDeleted(a, b, screen.notes, screen.listView);
    }

    @Test
    public void wallpapersScreenDeletesTheSelectedWallpaperAndBackRescans() throws Exception {
        File a = put("Media/WallPaper/a.png", 1024);
        File b = put("Media/WallPaper/b.png", 1024);
        b.setLastModified(a.lastModified() - 60000);
        WallPaperActivity screen = open(scan(), R.id.layout_wallpaper, WallPaperActivity.class);
        // The wallpaper screen's select-all control is its checkButton.
        deleteFirst(screen.gridView, screen.checkButton, screen.deleteButton, "Delete 1 selected images?");
        assertDeleted(a, b, screen.items, screen.gridView);

        // Back starts a new main screen instead of returning, and its rescan must count only the
        // remaining 1 KB file.
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        CleanerActivity main = Robolectric.buildActivity(CleanerActivity.class, back).setup().get();
        idle();
        assertEquals("1 files, 1 KB", main.wallpaperSizeText.getText().toString());
    }

    @Test
    public void backAfterTwoDeletionsOnOneVisitTakesBothOffTheTotals() throws Exception {
        // Three 2 KB files with two deleted separately on one visit. Back must leave 1 file and 6
        // − 4 = 2 KB in the shared MediaHelper totals, so the second deletion is not lost.
        for (int i = 1; i <= 3; i++) put("Media/WhatsApp Audio/AUD-" + i + ".mp3", 2048);
        AudioActivity audio = open(scan(), R.id.layout_audio, AudioActivity.class);
        deleteFirst(audio.listView, audio.checkIcon, audio.deleteButton, "Delete 1 selected files?");
        deleteFirst(audio.listView, audio.checkIcon, audio.deleteButton, "Delete 1 selected files?");
        audio.onBackPressed();
        assertEquals(1, MediaHelper.audioCount);
        assertEquals(2, MediaHelper.audioSizeKb);

        // The same sequence for wallpapers, starting from a fresh scan.
        for (int i = 1; i <= 3; i++) put("Media/WallPaper/w" + i + ".png", 2048);
        WallPaperActivity walls = open(scan(), R.id.layout_wallpaper, WallPaperActivity.class);
        deleteFirst(walls.gridView, walls.checkButton, walls.deleteButton, "Delete 1 selected images?");
        deleteFirst(walls.gridView, walls.checkButton, walls.deleteButton, "Delete 1 selected images?");
        walls.onBackPressed();
        assertEquals(1, MediaHelper.wallpaperCount);
        assertEquals(2, MediaHelper.wallpaperSizeKb);
    }

    @Test
    public void deleteWithNothingSelectedSaysSo() throws Exception {
        put("Media/WhatsApp Video/VID-1.mp4", 1024);
        VideoActivity screen = open(scan(), R.id.layout_video, VideoActivity.class);
        screen.deleteButton.performClick();
        // With nothing tapped, delete shows the plain message held in DialogHelper.dialog instead
        // of a confirmation.
        assertEquals("No item selected", shadowOf(DialogHelper.dialog).getMessage().toString());
    }

    @Test
    public void selectAllThenClearAll() throws Exception {
        put("Media/WhatsApp Images/IMG-1.jpg", 1024);
        put("Media/WhatsApp Images/IMG-2.jpg", 1024);
        ImagesActivity screen = open(scan(), R.id.layout_images, ImagesActivity.class);
        // The first click selects every item and the second clears them all. collectSelected
        // rebuilds selectedFiles from the item flags so that the count can be read.
        screen.checkIcon.performClick();
        screen.collectSelected();
        assertEquals(2, screen.selectedFiles.size());
        assertEquals(R.drawable.ic_check_on_white, icon(screen.checkIcon));
        screen.checkIcon.performClick();
        screen.collectSelected();
        assertEquals(0, screen.selectedFiles.size());
        assertEquals(R.drawable.ic_check_off_white, icon(screen.checkIcon));
    }

    @Test
    public void cancelKeepsTheFiles() throws Exception {
        File file = put("Media/WhatsApp Audio/AUD-1.mp3", 1024);
        AudioActivity screen = open(scan(), R.id.layout_audio, AudioActivity.class);
        tap(screen.listView, 0);
        screen.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing no closes the dialog and leaves the disk and the list untouched.
        dialog.findViewById(R.id.logout_textview_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertEquals(1, screen.audioFiles.size());
    }

    @Test
    public void emptyCategoryShowsTheEmptyLayout() {
        // No files were written, so the screen shows its empty layout and hides both delete and
        // select-all.
        WallPaperActivity screen = open(scan(), R.id.layout_wallpaper, WallPaperActivity.class);
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.INVISIBLE, screen.deleteButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.checkButton.getVisibility());
    }
}
