/*
 * Wallpaper cleaning screen. onCreate clears the selection flags on MediaHelper.wallpaperList,
 * shows the list in a grid and wires the delete and select-all listeners. The delete listener
 * counts the selected items and opens showDeleteDialog, whose confirm listener calls
 * collectSelectedFiles and deletes the files. Counts and byte sizes of deleted files build up in
 * selectedCount and totalSize. onBackPressed subtracts them from the shared MediaHelper totals
 * before returning to CleanerActivity.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.lanleno.cleaner.whatsapp.adapter.WallPaperAdapter;
import com.lanleno.cleaner.whatsapp.model.FileItem;
import com.lanleno.cleaner.whatsapp.util.DialogHelper;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;
import com.lanleno.cleaner.whatsapp.util.UserPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid screen for the shared file list in MediaHelper.wallpaperList, with select-all, delete and a
 * running tally of what was removed.
 */
public class WallPaperActivity extends Activity {
    UserPreferences mediaDatabase;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    /**
     * Number of files collected for deletion during this visit, less any that could not be
     * deleted.
     */
    int selectedCount = 0;
    /**
     * Bytes of those files, turned into KB only in onBackPressed.
     */
    long totalSize = 0;
    /**
     * Set by WallPaperDeleteClickListener just before showDeleteDialog reads it for the message.
     */
    int deleteCount = 0;
    GridView gridView;
    LinearLayout emptyLayout;
    ImageView deleteButton;
    ImageView checkButton;
    ArrayList items;
    /**
     * Select-all toggle state: true means the next select-all click leaves every item selected.
     */
    boolean allSelected = true;
    ImageLoader imageLoader;
    ArrayList selectedItems;
    /**
     * Files to delete, built in the same order as the items collectSelectedFiles adds to
     * selectedItems.
     */
    List selectedFiles;
    List selectedPaths;

    /**
     * Uses adRequest, so it must run after setupAdView; the ad is requested and the listener
     * attached only when DialogHelper.shouldShowInterstitial allows.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
        if (DialogHelper.shouldShowInterstitial(getApplicationContext())) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new WallPaperAdListener(this));
        }
    }

    private void setupAdView() {
        adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView_1);
        adView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only once it has loaded; WallPaperAdListener calls this from
     * onAdLoaded.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Update select all toggle switch icon
    public void updateSelectAllIcon() {
        // Resets allSelected to true on every call, so the next select-all click selects all,
        // whatever the icon shows.
        allSelected = true;
        int imageListSize = items.size();
        int selectedNumber = 0;

        // count selected images
        for (int i = 0; i < imageListSize; i++) {
            if (((FileItem) items.get(i)).isSelected()) {
                selectedNumber++;
            }
        }

        // The icon turns on when at least one item is selected, not only when all are; for
        // example, 2 of 5 selected shows it on.
        if (selectedNumber > 0) {
            checkButton.setImageResource(R.drawable.ic_check_on_white);
        } else {
            checkButton.setImageResource(R.drawable.ic_check_off_white);
        }
    }

    /**
     * Builds a title-less custom dialog whose yes and no buttons get confirm and cancel listeners
     * sharing this dialog instance.
     */
    public void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change1, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        // set message
        TextView deleteMessage = (TextView) dialogView.findViewById(R.id.text_message);
        // deleteCount must be set first; WallPaperDeleteClickListener counts the selected items
        // just before calling this.
        deleteMessage.setText(getString(R.string.message_confirm_delete_image, deleteCount));

        // confirm and cancel
        dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(
                new WallPaperDeleteConfirmListener(this, dialog));
        dialog.findViewById(R.id.logout_textview_no).setOnClickListener(
                new WallPaperDeleteCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Rebuilds selectedFiles and selectedPaths from scratch, but selectedItems keeps growing until
     * the confirm listener clears it. selectedCount and totalSize add up every deletion of this
     * visit; totalSize is in bytes here, for example two files of 2048 and 1024 bytes give 3072.
     */
    public void collectSelectedFiles() {
        selectedFiles = new ArrayList();
        selectedPaths = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (((FileItem) items.get(i)).isSelected()) {
                // The FileItem name is used as the file path.
                File currentFile = new File(((FileItem) items.get(i)).getName());
                selectedFiles.add(currentFile);
                selectedCount++;
                long len = currentFile.length();
                totalSize += len;
                selectedPaths.add(currentFile.getAbsolutePath());
                selectedItems.add(items.get(i));
            }
        }
        Log.e("size", "size " + selectedFiles.size());
    }


    @Override
    public void onBackPressed() {
        // The shared counts are reduced only when files were removed during this visit.
        if (selectedCount > 0) {
            // Integer division turns bytes into whole KB and drops the rest; 3072 bytes give 3 and
            // 1500 give 1.
            totalSize = totalSize / 1024;
            MediaHelper.wallpaperCount = MediaHelper.wallpaperCount - selectedCount;
            MediaHelper.wallpaperSizeKb = MediaHelper.wallpaperSizeKb - totalSize;
        }

        // Clamps wallpaperSizeKb at zero, because the KB subtraction can overshoot the stored total.
        if (MediaHelper.wallpaperSizeKb < 0) {
            MediaHelper.wallpaperSizeKb = 0;
        }

        // CleanerActivity is started explicitly with a back transition before the default back
        // handling finishes this screen.
        startActivity(new Intent(WallPaperActivity.this, CleanerActivity.class));
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wall_paper);

        items = new ArrayList();
        // selectedItems must be non-null before collectSelectedFiles adds to it.
        selectedItems = new ArrayList();
        mediaDatabase = new UserPreferences(this);

        //reset selection
        for (int i = 0; i < MediaHelper.wallpaperList.size(); i++) {
            ((FileItem) MediaHelper.wallpaperList.get(i)).setSelected(false);
        }

        // items is the same list object as MediaHelper.wallpaperList, so later removals change the
        // shared list too.
        items = MediaHelper.wallpaperList;
        // Clears the shared scanning flag, which the delete confirm listeners set back to true.
        MediaHelper.scanning = false;
        // Starts the toggle so the first select-all click selects every item.
        allSelected = true;
        imageLoader = MediaHelper.initImageLoader(this);
        // A non-null selectedFiles lets the confirm listener pass its null check and collect
        // files.
        selectedFiles = new ArrayList();
        selectedPaths = new ArrayList();
        gridView = (GridView) findViewById(R.id.gridview_wallpaper);
        deleteButton = (ImageView) findViewById(R.id.imageview_wallpaper_delete);
        checkButton = (ImageView) findViewById(R.id.iv_check_wallpaper);
        emptyLayout = (LinearLayout) findViewById(R.id.ln_no_files);
        gridView.setAdapter(new WallPaperAdapter(WallPaperActivity.this, items, imageLoader));
        deleteButton.setOnClickListener(new WallPaperDeleteClickListener(this));
        checkButton.setOnClickListener(new WallPaperSelectAllListener(this));

        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            checkButton.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            checkButton.setVisibility(View.VISIBLE);
        }
        // setupAdView must come first because it builds the adRequest that setupInterstitialAd
        // loads.
        setupAdView();
        setupInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
