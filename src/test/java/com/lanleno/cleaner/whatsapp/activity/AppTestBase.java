package com.lanleno.cleaner.whatsapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shared storage in a temporary folder, files laid out as on a phone, and the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUpStorage() {
        // Every test gets its own empty storage root, which is removed afterwards.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // AsyncTasks run on the calling thread, so the scan finishes before scan() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDownImageLoader() {
        // The loader is a single shared instance that outlives one test. Destroying it lets the
        // next screen set it up afresh.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    /** Writes a file of the given size under storage/WhatsApp. */
    File put(String path, int bytes) throws IOException {
        // Paths are relative to storage/WhatsApp, for example "Media/WallPaper/a.png".
        File file = new File(storage.getRoot(), "WhatsApp/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the size matters, and the content is all zeros. For example, 2048 bytes shows
            // as "2 KB".
            out.write(new byte[bytes]);
        }
        return file;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen with the storage permission granted and lets its scan finish. */
    CleanerActivity scan() {
        // Granting before the screen is built means no prompt appears and the scan starts at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CleanerActivity main = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        // Work posted during setup runs here, so the row texts are filled when this returns.
        idle();
        return main;
    }

    /** Taps a row of the main screen and starts the screen it asks for. */
    <T extends Activity> T open(CleanerActivity main, int rowId, Class<T> screen) {
        main.findViewById(rowId).performClick();
        // This is null if the tap started no screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
