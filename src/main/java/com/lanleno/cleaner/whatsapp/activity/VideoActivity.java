/*
 * Shows the videos in MediaHelper.videoList in a grid and drives selecting them and confirming
 * their deletion. onCreate unselects every item, aliases videos to that shared list, binds a
 * VideoAdapter, and hands this activity to the delete and select-all listener objects.
 * updateCheckIcon, collectSelected and showDeleteDialog all work on that alias, so they depend on
 * onCreate having run first. On back, onBackPressed takes collectSelected's tally off
 * MediaHelper.videoCount and videoSizeKb and opens CleanerActivity.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.VideoAdapter;
import com.lanleno.cleaner.whatsapp.model.MediaItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;
import com.lanleno.cleaner.whatsapp.util.UserPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The raw ArrayList and List fields make every add an unchecked call, and this annotation silences
 * those warnings.
 */
@SuppressWarnings("unchecked")
public class VideoActivity extends Activity {

    GridView gridView;
    ImageView checkIcon, deleteButton;
    /**
     * After onCreate, videos is the same object as MediaHelper.videoList. selectedVideos starts
     * empty, and collectSelected appends the picked MediaItem objects to it.
     */
    ArrayList videos, selectedVideos;
    UserPreferences helper;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    LinearLayout noFilesLayout;
    /**
     * Count and size (a long sum of byte lengths) add up every deletion of this visit.
     */
    int selectedVideoCount = 0, deleteCount = 0;
    long selectedVideoSize = 0;
    List selectedFiles;
    boolean refreshPending = true;

    @Override
    public void onBackPressed() {
        // Remove the deleted files from the global counters; sizes are kept in KB
        if (selectedVideoCount > 0) {
            // Integer division truncates, e.g. 10,485,760 bytes gives exactly 10240 KB, while
            // 2,000 bytes gives 1 KB.
            selectedVideoSize = selectedVideoSize / 1024;
            MediaHelper.videoCount = MediaHelper.videoCount - selectedVideoCount;
            MediaHelper.videoSizeKb = MediaHelper.videoSizeKb - selectedVideoSize;
        }
        // Only the size total is clamped; videoCount can go negative.
        if (MediaHelper.videoSizeKb < 0)
            MediaHelper.videoSizeKb = 0;
        // CleanerActivity is started explicitly before this activity finishes, and the back
        // animation pair is applied to that transition.
        startActivity(new Intent(this, CleanerActivity.class));
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }

    /**
     * Must run after loadBannerAd, because adRequest is built there and would still be null
     * otherwise. The ad is loaded and the listener attached only when shouldShowInterstitial
     * allows it.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
        if (DialogHelper.shouldShowInterstitial(getApplicationContext())) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new VideoAdListener(this));
        }
    }

    private void loadBannerAd() {
        adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView_1);
        adView.loadAd(adRequest);
    }

    /**
     * When loading was skipped, isLoaded stays false and nothing is shown.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Any selected video shows the filled check icon and none shows the empty one, e.g. 0 of 7
     * selected shows ic_check_off_white.
     */
    public void updateCheckIcon() {
        refreshPending = true;
        int count = 0;
        for(int i = 0 ; i < videos.size() ; i++) {
            if(((MediaItem) videos.get(i)).isSelected()) {
                count++;
            }
        }
        if(count > 0) {
            checkIcon.setImageResource(R.drawable.ic_check_on_white);
        } else
            checkIcon.setImageResource(R.drawable.ic_check_off_white);
    }

    /**
     * The message is formatted with deleteCount, so that count must be set before this is called.
     * Both listeners receive this activity and the dialog.
     */
    public void showDeleteDialog() {
        final Dialog confirmDialog = new Dialog(this);
        View confirmDeleteView = LayoutInflater.from(this).inflate(R.layout.dialog_change1, null);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(confirmDeleteView);
        TextView messageView = (TextView) confirmDeleteView.findViewById(R.id.text_message);
        messageView.setText(getString(R.string.message_confirm_delete_video, deleteCount));
        confirmDialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new VideoDeleteConfirmListener(this, confirmDialog));
        confirmDialog.findViewById(R.id.logout_textview_no).setOnClickListener(new VideoDeleteCancelListener(this, confirmDialog));
        confirmDialog.show();
    }

    public void collectSelected() {
        // Because a new list is made on each call, selectedFiles holds only this pass's picks,
        // while selectedVideoCount, selectedVideoSize and selectedVideos keep growing across
        // calls.
        selectedFiles = new ArrayList<File>();
        File file;
        for (int i = 0; i < videos.size(); i++) {
            if (((MediaItem) videos.get(i)).isSelected()) {
                // getName is used as a file path. File.length returns 0 for a path that does not
                // exist, so such an item is counted but adds no size.
                file = new File(((MediaItem) videos.get(i)).getName());
                selectedFiles.add(file);
                selectedVideoCount++;
                selectedVideoSize += file.length();
                selectedVideos.add(videos.get(i));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video);
        MediaHelper.scanning = false;
        refreshPending = true;
        videos = new ArrayList();
        selectedVideos = new ArrayList();
        // Every shared item starts unselected, so a selection from an earlier visit neither shows
        // in the grid nor counts in collectSelected.
        for (int i = 0; i < MediaHelper.videoList.size(); i++) {
            ((MediaItem) MediaHelper.videoList.get(i)).setSelected(false);
        }
        videos = MediaHelper.videoList;
        selectedFiles = new ArrayList<File>();
        helper = new UserPreferences(this);
        gridView = (GridView) findViewById(R.id.gridview_videos);
        checkIcon = (ImageView) findViewById(R.id.iv_check_video);
        noFilesLayout = (LinearLayout) findViewById(R.id.ln_no_files);
        gridView.setAdapter(new VideoAdapter(this, videos));
        deleteButton = (ImageView) findViewById(R.id.imageview_delete_video);
        deleteButton.setOnClickListener(new VideoDeleteButtonListener(this));
        checkIcon.setOnClickListener(new VideoSelectAllListener(this));
        // An empty list shows the no-files layout and hides the delete and check controls.
        // Invisible views receive no clicks, so no selection or delete can start.
        if(videos.isEmpty()) {
            noFilesLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            checkIcon.setVisibility(View.INVISIBLE);
        } else {
            noFilesLayout.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            checkIcon.setVisibility(View.VISIBLE);
        }

        // The banner must load first, because it builds the adRequest that loadInterstitialAd
        // reuses.
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in loadBannerAd at the end of onCreate, and destroying it here
        // releases the banner.
        adView.destroy();
        super.onDestroy();
    }

}
