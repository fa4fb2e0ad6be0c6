/*
 * Lays out files per category in temporary storage, then checks the totals shown in the seven
 * main-screen rows and the newest-first order of the scanned file lists.
 */
package com.lanleno.cleaner.whatsapp.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class ScanTest extends AppTestBase {

    @Test
    public void scanFillsTheSevenRows() throws Exception {
        put("Media/WhatsApp Images/IMG-1.jpg", 2048);
        put("Media/WhatsApp Images/Sent/IMG-2.png", 1024);
        // The .txt file is skipped, so images show 2 files and 2 + 1 = 3 KB, the Sent copy
        // included.
        put("Media/WhatsApp Images/notes.txt", 4096);
        // 2,097,152 bytes show as "2 MB" rather than 2048 KB.
        put("Media/WhatsApp Video/VID-1.mp4", 2 * 1024 * 1024);
        put("Media/WhatsApp Audio/AUD-1.mp3", 3072);
        // Audio counts the Sent folder as well: 3 + 1 = 4 KB over 2 files.
        put("Media/WhatsApp Audio/Sent/AUD-2.aac", 1024);
        put("Media/WhatsApp Voice Notes/202650/PTT-1.m4a", 5120);
        put("Media/WallPaper/wall.png", 1024);
        put("Profile Pictures/friend.jpg", 6144);
        put("Databases/msgstore.db.crypt8", 7168);

        CleanerActivity main = scan();

        assertEquals("2 files, 3 KB", main.imageSizeText.getText().toString());
        assertEquals("1 files, 2 MB", main.videoSizeText.getText().toString());
        assertEquals("2 files, 4 KB", main.audioSizeText.getText().toString());
        assertEquals("1 files, 5 KB", main.voiceSizeText.getText().toString());
        assertEquals("1 files, 6 KB", main.profileSizeText.getText().toString());
        assertEquals("1 files, 1 KB", main.wallpaperSizeText.getText().toString());
        assertEquals("1 files, 7 KB", main.databaseSizeText.getText().toString());
        assertEquals(2, main.imageFileList.size());
    }

    @Test
    public void scanListsNewestFirstEvenMonthsApart() throws Exception {
        // Whole seconds, since some file systems keep modified times only at that precision.
        long now = System.currentTimeMillis() / 1000 * 1000;
        long day = 24L * 60 * 60 * 1000;
        File[] images = new File[3];
        File[] videos = new File[3];
        for (int i = 0; i < 3; i++) {
            images[i] = put("Media/WhatsApp Images/IMG-" + i + ".jpg", 1024);
            // Images age with their index in 40-day steps, so newest first gives 0, 1, 2. The
            // videos run the other way and give 2, 1, 0, with gaps spanning months.
            images[i].setLastModified(now - i * 40 * day);
            videos[i] = put("Media/WhatsApp Video/VID-" + i + ".mp4", 1024);
            videos[i].setLastModified(now - (2 - i) * 40 * day);
        }
        CleanerActivity main = scan();
        // The lists hold File objects in sorted order, so they compare directly with the created
        // files.
        assertEquals(Arrays.asList(images), main.imageFileList);
        assertEquals(Arrays.asList(videos[2], videos[1], videos[0]), main.videoFileList);
    }
}
