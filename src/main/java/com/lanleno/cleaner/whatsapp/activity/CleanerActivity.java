/*
 * Scans fixed media and backup folders under the external storage root, one category at a time,
 * and shows each category's file count and total size on its own row. Each load method lists one
 * folder through a category filter and adds every match's truncated KB size and a count of one to
 * static counters in MediaHelper. Most of them then publish a sorted item list there, and
 * updateSizeLabels renders those counters. onCreate binds the views, builds the folder paths,
 * starts the scan once storage permission is held, then loads the ads. Taps open a per-category
 * screen; long presses, and taps on the database row, ask before deleting; back shows a rating
 * dialog until the user has rated.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appmonitor.launch.LaunchMonitor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.model.MediaItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;
import com.lanleno.cleaner.whatsapp.util.UserPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own click and long-click listener for the category rows, and both handlers
 * dispatch on the row's view id.
 */
public class CleanerActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Created in loadInterstitialAd during onCreate; showInterstitialAd dereferences it, so it
     * must not be called before onCreate has run.
     */
    InterstitialAd interstitialAd;
    /**
     * Its isRated flag decides whether back shows the rating dialog or leaves.
     */
    UserPreferences rateAppHelper;
    LinearLayout parentLayout;
    /**
     * Built in loadBannerAd and reused by loadInterstitialAd, which is why onCreate loads the
     * banner before the interstitial; reversed, the interstitial would load with a null request.
     */
    AdRequest adRequest;
    AlertDialog rateDialog;
    AdView adView;

    /**
     * One label per category, written only by updateSizeLabels.
     */
    TextView audioSizeText;
    TextView imageSizeText;
    TextView profileSizeText;
    TextView voiceSizeText;
    TextView videoSizeText;
    TextView wallpaperSizeText;
    TextView databaseSizeText;

    /**
     * Empty until onCreate builds them from the external storage root; the scan is started only
     * after they are set.
     */
    String databasePath = "";
    String imagesPath = "";
    String sentImagesPath = "";
    String voiceNotesPath = "";
    String wallpaperPath = "";
    String videoPath = "";
    String sentVideoPath = "";
    String audioPath = "";
    String sentAudioPath = "";
    String profilePicturesPath = "";
    String pendingPath = "";

    RelativeLayout audioLayout;
    RelativeLayout profileLayout;
    RelativeLayout imagesLayout;
    RelativeLayout voiceLayout;
    RelativeLayout videoLayout;
    RelativeLayout wallpaperLayout;
    RelativeLayout databaseLayout;

    /**
     * Reused by every navigating branch of onClick.
     */
    Intent intent;
    /**
     * Created empty in onCreate and filled only by buildFileLists, one list per category;
     * subdirFileList takes the voice-note entries.
     */
    List<File> imageFileList;
    List<File> audioFileList;
    List<File> subdirFileList;
    List<File> videoFileList;
    List<File> databaseFileList;
    List<File> wallpaperFileList;
    List<File> profileFileList;

    /**
     * Raw lists of FileItem or MediaItem, replaced with a fresh list on each call of their loader;
     * databaseFiles stays null until loadDatabaseFiles runs.
     */
    ArrayList imageFiles;
    ArrayList profileFiles;
    ArrayList videoFiles;
    ArrayList nestedFiles;
    ArrayList audioFiles;
    ArrayList wallpaperFiles;
    ArrayList databaseFiles;

    /**
     * Returns true only when writing external storage is already allowed. Otherwise it asks for
     * the permission with request code 1000, returns false, and the answer arrives later in
     * onRequestPermissionsResult. Both rationale branches make the same request, so the rationale
     * check only changes the log line.
     */
    private boolean checkStoragePermission() {
        boolean isPermissionAvailable = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                isPermissionAvailable = true;
                Log.e("checkSelfPermission", "true");
            }
            else
            {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    Log.e("Permission Rationale", "yes");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    isPermissionAvailable = false;

                }
                else
                {
                    Log.e("should Show Permission", "Yes");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    isPermissionAvailable = false;

                }

            }
        }
        else {
            // Below API 23 permissions are granted at install, so no runtime check is made.
            isPermissionAvailable = true;
        }
        return isPermissionAvailable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the code 1000 request made by checkStoragePermission is handled here.
        if (requestCode == 1000) {
            Log.e("on Permissions Result", "if");

            // One permission was requested, so a grant means exactly one result. An interrupted
            // request delivers an empty array, which fails this test and closes the screen like a
            // refusal does.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Log.e("on Permissions Result", "granted");
                // Re-checks before scanning; the permission is now granted, so the check passes
                // and the scan task starts.
                scanWhenPermitted();

            } else {
                finish();
            }
        }
    }

    /**
     * Called from onCreate and again after a grant; each call that finds the permission held
     * starts a new ScanFilesTask.
     */
    private void scanWhenPermitted() {
        if (checkStoragePermission())
            new ScanFilesTask(this).execute();
    }

    /**
     * The ad object is always created, but it is loaded only when
     * DialogHelper.shouldShowInterstitial allows it. When it does not, isLoaded stays false and
     * showInterstitialAd does nothing.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
        if (DialogHelper.shouldShowInterstitial(getApplicationContext())) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new CleanerAdListener(this));
        }
    }

    /**
     * Requires the layout to be set, since it looks up the banner view by id; the request built
     * here is shared with the interstitial.
     */
    private void loadBannerAd() {
        adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView_1);
        adView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only if it has finished loading; an ad still loading, or never
     * requested, is skipped without waiting. Package-private, so other classes in this package can
     * call it.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }


    /**
     * Copies each MediaHelper list into File objects. FileItem/MediaItem getName holds the
     * absolute path, as the load methods set it. Each list feeds the File list of its category;
     * voiceList (nested folders) feeds subdirFileList.
     * The lists are only appended to, so a second call repeats every entry.
     */
    final void buildFileLists() {

        // Each getName holds an absolute path (the loaders store getAbsolutePath with setName).
        // The casts match what the loaders store: FileItem for every category except video.
        for (int i = 0; i < MediaHelper.imageList.size(); i++) {
            File file = new File(((FileItem) MediaHelper.imageList.get(i)).getName());
            imageFileList.add(file);
        }

        for (int i = 0; i < MediaHelper.profileList.size(); i++) {
            File file = new File(((FileItem) MediaHelper.profileList.get(i)).getName());
            profileFileList.add(file);
        }

        for (int i = 0; i < MediaHelper.wallpaperList.size(); i++) {
            File file = new File(((FileItem) MediaHelper.wallpaperList.get(i)).getName());
            wallpaperFileList.add(file);
        }

        for (int i = 0; i < MediaHelper.audioList.size(); i++) {
            File file = new File(((FileItem) MediaHelper.audioList.get(i)).getName());
            audioFileList.add(file);
        }

        for (int i = 0; i < MediaHelper.voiceList.size(); i++) {
            File file = new File(((FileItem) MediaHelper.voiceList.get(i)).getName());
            subdirFileList.add(file);
        }

        for (int i = 0; i < MediaHelper.videoList.size(); i++) {
            // videoList holds MediaItem because loadVideoFiles builds MediaItem entries with
            // thumbnails; any other element type here would throw ClassCastException.
            File file = new File(((MediaItem) MediaHelper.videoList.get(i)).getName());
            videoFileList.add(file);
        }

        // Reads the databaseFiles field directly, because loadDatabaseFiles never publishes it to
        // MediaHelper. loadDatabaseFiles must have run first, or databaseFiles is null.
        for (int i = 0; i < databaseFiles.size(); i++) {
            File file = new File(((FileItem) databaseFiles.get(i)).getName());
            databaseFileList.add(file);
        }
    }

    /**
     * Each label takes a file count and a KB total from the same loader. audio:
     * audioCount/audioSizeKb (loadAudioFiles). image: imageCount/imageSizeKb (loadImageFiles).
     * profile: profileCount/profileSizeKb (loadProfileFiles). video: videoCount/videoSizeKb
     * (loadVideoFiles). voice: voiceCount/voiceSizeKb (loadNestedFiles). wallpaper:
     * wallpaperCount/wallpaperSizeKb (loadWallpaperFiles). database: databaseCount/databaseSizeKb
     * (loadDatabaseFiles). MB uses integer division, so 2560 KB shows as 2 and 1023 KB would show as
     * 0.
     */
    public void updateSizeLabels() {

        // Every label is first written in MB, and the checks below overwrite only the small
        // categories with KB. Swapping the two blocks would replace each KB text with a 0 MB one.
        // Each string resource takes the count first and the size second.
        audioSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.audioCount, MediaHelper.audioSizeKb / 1024));
        imageSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.imageCount, MediaHelper.imageSizeKb / 1024));
        profileSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.profileCount, MediaHelper.profileSizeKb / 1024));
        videoSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.videoCount, MediaHelper.videoSizeKb / 1024));

        voiceSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.voiceCount, MediaHelper.voiceSizeKb / 1024));
        wallpaperSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.wallpaperCount, MediaHelper.wallpaperSizeKb / 1024));
        databaseSizeText.setText(getString(R.string.message_file_size_mb, MediaHelper.databaseCount, MediaHelper.databaseSizeKb / 1024));

        // Sizes below 1 MB are shown in KB instead
        if (MediaHelper.audioSizeKb < 1024)
            audioSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.audioCount, MediaHelper.audioSizeKb));

        if (MediaHelper.videoSizeKb < 1024)
            videoSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.videoCount, MediaHelper.videoSizeKb));

        if (MediaHelper.imageSizeKb < 1024)
            imageSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.imageCount, MediaHelper.imageSizeKb));

        if (MediaHelper.profileSizeKb < 1024)
            profileSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.profileCount, MediaHelper.profileSizeKb));

        if (MediaHelper.voiceSizeKb < 1024)
            voiceSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.voiceCount, MediaHelper.voiceSizeKb));

        if (MediaHelper.wallpaperSizeKb < 1024)
            wallpaperSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.wallpaperCount, MediaHelper.wallpaperSizeKb));

        if (MediaHelper.databaseSizeKb < 1024)
            databaseSizeText.setText(getString(R.string.message_file_size_kb, MediaHelper.databaseCount, MediaHelper.databaseSizeKb));

    }

    /**
     * Adds to the shared profile counters without resetting them. Running this twice on the same
     * folder doubles profileCount and profileSizeKb. A missing or unreadable folder makes listFiles
     * return null, which leaves an empty, sorted list.
     */
    public void loadProfileFiles(String path) {
        // Which files count as profile pictures is left to ProfileFileFilter; only direct children
        // of the folder are listed.
        File[] contents = new File(path).listFiles(new ProfileFileFilter(this));
        profileFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;
            int i = 0;
            for (int len = arr.length; i < len; i++) {
                File file = arr[i];
                FileItem model = new FileItem();
                model.setName(file.getAbsolutePath());
                // Integer division truncates each file's size: a 1500-byte file records 1 KB and a
                // 900-byte file records 0 KB. The counter totals these truncated values, not the
                // summed bytes.
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                MediaHelper.profileSizeKb = MediaHelper.profileSizeKb + file.length() / 1024L;
                profileFiles.add(model);
                MediaHelper.profileCount = MediaHelper.profileCount + 1L;
            }
        }
        // Relies on the items' natural ordering. The result replaces MediaHelper.profileList
        // outright.
        Collections.sort(profileFiles);
        MediaHelper.profileList = profileFiles;
    }

    /**
     * The first argument is a category label such as "Database" or "Image Files", not an Intent.
     * It is handed to DeleteConfirmListener, which runs on Yes, while message fills the
     * confirmation text. Cancel goes to CleanerExitCancelListener.
     */
    public void confirmDelete(String intent, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.message_confirm_delete, message));
        builder.setPositiveButton(R.string.title_button_yes, new DeleteConfirmListener(this, intent));
        builder.setNegativeButton(getString(R.string.title_button_cancel), new CleanerExitCancelListener(this));
        builder.create().show();
    }


    /**
     * isTotal true replaces MediaHelper.videoList; false appends to it, so the list must already
     * exist from an earlier call. Each video's counters are added exactly as loadProfileFiles
     * does, never reset.
     */
    public void loadVideoFiles(String path, boolean isTotal) {
        File[] contents = new File(path).listFiles(new VideoFileFilter(this));
        videoFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;
            int i = 0;
            for (int len = arr.length; i < len; i++) {
                File file = arr[i];
                MediaItem model = new MediaItem();
                model.setName(file.getAbsolutePath());
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                MediaHelper.videoSizeKb = MediaHelper.videoSizeKb + file.length() / 1024L;
                // The thumbnail can be null for files the platform cannot decode.
                model.setThumbnail(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND));
                videoFiles.add(model);
                MediaHelper.videoCount = MediaHelper.videoCount + 1L;
            }
        }
        // Sorting happens per call, so appending a second folder with isTotal false gives two
        // sorted runs, not one fully sorted list. Example: main folder then a Sent folder yields
        // the main items in order, followed by the Sent items in order.
        Collections.sort(videoFiles);
        if (isTotal) {
            MediaHelper.videoList = videoFiles;
        } else {
            MediaHelper.videoList.addAll(videoFiles);
        }
    }


    /**
     * Not cancelable, so back or a tap outside cannot dismiss it; one of the three buttons must be
     * chosen.
     */
    public void showRateDialog() {
        rateDialog = new AlertDialog.Builder(this).create();
        rateDialog.setCancelable(false);
        rateDialog.setTitle(getString(R.string.title_rate_app));
        rateDialog.setMessage(getString(R.string.message_rate_app));
        // The button ids -1, -2 and -3 are the dialog's positive, negative and neutral slots.
        // Later goes to CleanerExitConfirmListener, the needs-work answer to
        // CleanerFeedbackListener and the love answer to RateLoveListener.
        rateDialog.setButton(-1, getString(R.string.title_button_later), new CleanerExitConfirmListener(this));
        rateDialog.setButton(-2, getString(R.string.title_button_need_work), new CleanerFeedbackListener(this));
        rateDialog.setButton(-3, getString(R.string.title_button_love), new RateLoveListener(this));
        rateDialog.show();
    }

    /**
     * Same accumulate-then-replace pattern as loadProfileFiles: it always replaces
     * MediaHelper.wallpaperList, and its counters are never reset here.
     */
    public void loadWallpaperFiles(String path) {
        // ImageFileFilterCopy decides what counts as a wallpaper. With no append mode, only one
        // folder can ever feed wallpaperList.
        File[] contents = new File(path).listFiles(new ImageFileFilterCopy(this));
        wallpaperFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;
            int i = 0;
            for (int len = arr.length; i < len; i++) {
                File file = arr[i];
                FileItem model = new FileItem();
                model.setName(file.getAbsolutePath());
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                MediaHelper.wallpaperSizeKb = MediaHelper.wallpaperSizeKb + file.length() / 1024L;
                wallpaperFiles.add(model);
                MediaHelper.wallpaperCount = MediaHelper.wallpaperCount + 1L;
            }
        }
        Collections.sort(wallpaperFiles);
        MediaHelper.wallpaperList = wallpaperFiles;
    }


    /**
     * isTotal true replaces MediaHelper.imageList with this folder's items; false appends them, so
     * the list must already exist from an earlier call.
     */
    public void loadImageFiles(String path, boolean isTotal) {
        File[] contents = new File(path).listFiles(new ImageFileFilter(this));
        imageFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;

            for (File file : arr) {
                FileItem model = new FileItem();
                // setPath receives the bare file name and setName the absolute path;
                // buildFileLists builds File objects from getName, so these two must not be
                // swapped.
                model.setPath(file.getName());
                model.setName(file.getAbsolutePath());
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                MediaHelper.imageSizeKb = MediaHelper.imageSizeKb + file.length() / 1024L;
                MediaHelper.imageCount = MediaHelper.imageCount + 1L;
                imageFiles.add(model);
            }
            Log.e("mListImages", "" + imageFiles.size());
        } else {
            Log.e("file image not found", "file not found");

        }

        Collections.sort(imageFiles);

        // Appending keeps the items already published, for example adding a Sent folder after the
        // main images folder.
        if (isTotal)
            MediaHelper.imageList = imageFiles;
        else
            MediaHelper.imageList.addAll(imageFiles);
    }

    /**
     * Unlike the other loaders, the result is neither sorted nor stored in MediaHelper. Only the
     * databaseFiles field and the database counters change.
     */
    public void loadDatabaseFiles(String path) {
        // CryptFileFilter selects the backup files; only direct children of the folder are listed.
        File[] contents = new File(path).listFiles(new CryptFileFilter(this));
        databaseFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;
            int i = 0;
            for (int len = arr.length; i < len; i++) {
                File file = arr[i];
                FileItem model = new FileItem();
                model.setName(file.getAbsolutePath());
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                databaseFiles.add(model);
                MediaHelper.databaseSizeKb = MediaHelper.databaseSizeKb + file.length() / 1024L;
                MediaHelper.databaseCount = MediaHelper.databaseCount + 1L;
            }
        }
    }

    // Collects the matching files from each subfolder of the given folder
    public void loadNestedFiles(String path, boolean isTotal) {
        // The filter is applied one level down, inside each child of the root, never to the root
        // itself.
        AudioFileFilter filter = new AudioFileFilter(this);
        nestedFiles = new ArrayList();

        File root = new File(path);
        // When the root is missing, or listFiles returns null, voiceList is left exactly as it was
        // rather than cleared.
        if (root.exists()) {

            File[] files = root.listFiles();

            if (files != null) {
                for (File file : files) {
                    // For a plain file inside the root, listFiles returns null and the entry is
                    // skipped. Folders nested two or more levels deep are never read.
                    File[] contents = file.listFiles(filter);
                    if ((contents != null) && (contents.length > 0)) {
                        File[] arr = contents;

                        for (File child : arr) {
                            FileItem model = new FileItem();
                            model.setPath(child.getName());
                            model.setName(child.getAbsolutePath());
                            model.setSize(child.length() / 1024L);
                            model.setDate(child.lastModified());
                            MediaHelper.voiceSizeKb = MediaHelper.voiceSizeKb + child.length() / 1024L;
                            nestedFiles.add(model);
                            MediaHelper.voiceCount = MediaHelper.voiceCount + 1L;
                        }
                    }
                }

                // The sort and publish sit inside both null checks. An existing but unreadable
                // root therefore leaves voiceList untouched, while a readable root with no matches
                // publishes an empty list.
                Collections.sort(nestedFiles);
                if (isTotal) {
                    MediaHelper.voiceList = nestedFiles;
                } else {
                    MediaHelper.voiceList.addAll(nestedFiles);
                }
            }
        }
    }


    /**
     * Fills the counters shown on the audio label. isTotal replaces audioList, and false appends
     * to it.
     */
    public void loadAudioFiles(String path, boolean isTotal) {
        // AudioFileFilterMp3 selects the audio files; the item fields are filled as in
        // loadImageFiles, with setPath given the bare name.
        File[] contents = new File(path).listFiles(new AudioFileFilterMp3(this));
        audioFiles = new ArrayList();
        if ((contents != null) && (contents.length > 0)) {
            File[] arr = contents;
            int i = 0;
            for (int len = arr.length; i < len; i++) {
                File file = arr[i];
                FileItem model = new FileItem();
                model.setPath(file.getName());
                model.setName(file.getAbsolutePath());
                model.setSize(file.length() / 1024L);
                model.setDate(file.lastModified());
                MediaHelper.audioSizeKb = MediaHelper.audioSizeKb + file.length() / 1024L;
                audioFiles.add(model);
                MediaHelper.audioCount = MediaHelper.audioCount + 1L;
            }
        }
        Collections.sort(audioFiles);
        if (isTotal) {
            MediaHelper.audioList = audioFiles;
        } else {
            MediaHelper.audioList.addAll(audioFiles);
        }
    }


    @Override
    public void onBackPressed() {
        // Until the preferences record a rating, back opens the rating dialog instead of leaving,
        // and the dialog's buttons decide what happens next.
        if (!rateAppHelper.isRated())
            showRateDialog();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View item) {
        // Each navigating branch starts its screen, then calls finish so this one leaves the back
        // stack. The transition override comes after both, so it applies to that switch.
        switch (item.getId()) {


            case R.id.layout_audio:
                intent = new Intent(CleanerActivity.this, AudioActivity.class);
                // AudioActivity serves two categories and reads the AUDIO extra to tell them
                // apart: "audio" here, "ic_voice" for voice notes.
                intent.putExtra("AUDIO", "audio");
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            case R.id.layout_database:
                // The database row has no long-click listener, so a plain tap asks to delete.
                // databaseCount is above zero only once loadDatabaseFiles has found files.
                if (MediaHelper.databaseCount > 0) {
                    confirmDelete("Database", getString(R.string.message_database_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_database));
                }
                return;

            case R.id.layout_images:
                intent = new Intent(CleanerActivity.this, ImagesActivity.class);
                // ImagesActivity also serves profile pictures; the IMAGES extra is "images" here
                // and "profileimages" below.
                intent.putExtra("IMAGES", "images");
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            case R.id.layout_profile:
                intent = new Intent(this, ImagesActivity.class);
                intent.putExtra("IMAGES", "profileimages");
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            case R.id.layout_video:
                // The video and wallpaper screens get no extra, since each serves only one
                // category.
                intent = new Intent(this, VideoActivity.class);
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            case R.id.layout_voice:
                intent = new Intent(this, AudioActivity.class);
                intent.putExtra("AUDIO", "ic_voice");
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            case R.id.layout_wallpaper:
                intent = new Intent(this, WallPaperActivity.class);
                this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                return;

            // Views that are not category rows are ignored.
            default:
                return;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView,
        // or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // The File lists must exist before buildFileLists appends to them; the item lists are
        // instead created by each loader.
        databaseFileList = new ArrayList();
        audioFileList = new ArrayList();
        imageFileList = new ArrayList();
        wallpaperFileList = new ArrayList();
        videoFileList = new ArrayList();
        subdirFileList = new ArrayList();
        profileFileList = new ArrayList();

        // Created before any back press can reach onBackPressed.
        rateAppHelper = new UserPreferences(this);
        parentLayout = (LinearLayout) findViewById(R.id.ln_parent);

        audioSizeText = (TextView) findViewById(R.id.textview_audio_size);
        profileSizeText = (TextView) findViewById(R.id.textview_profile_size);
        imageSizeText = (TextView) findViewById(R.id.textview_image_size);
        voiceSizeText = (TextView) findViewById(R.id.textview_voice_size);
        videoSizeText = (TextView) findViewById(R.id.textview_video_size);
        wallpaperSizeText = (TextView) findViewById(R.id.textview_wallpaper_size);
        databaseSizeText = (TextView) findViewById(R.id.textview_database);

        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        profileLayout = (RelativeLayout) findViewById(R.id.layout_profile);
        imagesLayout = (RelativeLayout) findViewById(R.id.layout_images);
        voiceLayout = (RelativeLayout) findViewById(R.id.layout_voice);
        videoLayout = (RelativeLayout) findViewById(R.id.layout_video);
        wallpaperLayout = (RelativeLayout) findViewById(R.id.layout_wallpaper);
        databaseLayout = (RelativeLayout) findViewById(R.id.layout_database);

        // The database row gets a click listener only; every other row gets both kinds.
        databaseLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        imagesLayout.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);

        // The database row is left out, so its deletion is reached by a plain tap instead.
        audioLayout.setOnLongClickListener(this);
        profileLayout.setOnLongClickListener(this);
        imagesLayout.setOnLongClickListener(this);
        voiceLayout.setOnLongClickListener(this);
        videoLayout.setOnLongClickListener(this);
        wallpaperLayout.setOnLongClickListener(this);

        // All paths hang off the external storage root, and the Sent folders are children of their
        // category's main folder. The scan's loaders read these fields, so they are set before
        // scanWhenPermitted.
        databasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Databases";
        wallpaperPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WallPaper";

        sentImagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Images/Sent";
        imagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Images";
        voiceNotesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Voice Notes";

        audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Audio";
        sentAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Audio/Sent";

        videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Video";
        sentVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Video/Sent";
        profilePicturesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Profile Pictures";


        // If the permission is missing, this only sends the request and the scan starts later from
        // onRequestPermissionsResult. The ads load in the meantime either way.
        scanWhenPermitted();
        loadBannerAd();
        loadInterstitialAd();
        new LaunchMonitor(this);
        LaunchMonitor.onLaunch();
    }


    @Override
    protected void onDestroy() {
        // The banner is released before the superclass teardown; adView is set in onCreate, so it
        // is non-null here.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View item) {
        // Every row with this listener opens a dialog, so the long press is reported consumed and
        // the framework does not deliver onClick afterwards, which would navigate away.
        boolean flag = true;
        switch (item.getId()) {
            // Each branch confirms only when its counter shows at least one file and otherwise
            // shows a nothing-found message. The label passed to confirmDelete names the category.
            case R.id.layout_profile:
                if (MediaHelper.profileCount > 0) {
                    confirmDelete("Profile Pictures", getString(R.string.message_profile_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_profile));
                }
                break;


            case R.id.layout_audio:
                if (MediaHelper.audioCount > 0) {
                    confirmDelete("Audio Files", getString(R.string.message_audio_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_audio));
                }
                break;

            case R.id.layout_images:
                if (MediaHelper.imageCount > 0) {
                    confirmDelete("Image Files", getString(R.string.message_image_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_image));
                }
                break;


            case R.id.layout_video:
                if (MediaHelper.videoCount > 0) {
                    confirmDelete("Video Files", getString(R.string.message_video_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_video));
                }
                break;

            case R.id.layout_wallpaper:
                if (MediaHelper.wallpaperCount > 0) {
                    confirmDelete("Wallpapers", getString(R.string.message_wallpaper_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_wallpaper));
                }
                break;

            case R.id.layout_voice:
                if (MediaHelper.voiceCount > 0) {
                    confirmDelete("Voice Notes", getString(R.string.message_voice_type));
                } else {
                    DialogHelper.showDialog(this, getString(R.string.message_no_voice));
                }
                break;
        }
        return flag;
    }

}
