/*
 * Shows either chat images or profile images from MediaHelper's shared lists in a grid, as chosen
 * by the "IMAGES" intent extra, and drives selecting them and confirming their deletion. onCreate
 * unselects every item, aliases images and profileImages to MediaHelper.imageList and profileList,
 * and binds an ImageGridAdapter that gets the shared ImageLoader. It then hands this activity to
 * the delete and check-all listener objects. updateCheckIcon, collectSelected and showDeleteDialog
 * read type and the aliased lists, so they depend on onCreate having run first. On back,
 * onBackPressed takes collectSelected's tallies off MediaHelper's static totals and opens
 * CleanerActivity.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.ImageGridAdapter;
import com.lanleno.cleaner.whatsapp.model.FileItem;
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
public class ImagesActivity extends Activity {

    GridView gridView;
    ImageView checkIcon, deleteButton;

    /**
     * Indexed by position in images; sized from imageList in onCreate, which is the same list
     * images points to.
     */
    private String[] imagePaths;
    private TextView titleView;
    /**
     * After onCreate these are the same objects as MediaHelper.imageList and profileList, so
     * selection flags and item order are shared with them.
     */
    ArrayList images, profileImages;
    private UserPreferences helper;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private AdView adView;
    LinearLayout noFilesLayout;
    /**
     * Created empty in onCreate; collectSelected appends the picked FileItem objects to the one
     * that matches type.
     */
    ArrayList selectedImages, selectedProfileImages;
    /**
     * Holds the "IMAGES" extra: "images" selects images and any other value selects profileImages.
     * If the extra is missing, type is null and the first type.equals call in onCreate throws
     * NullPointerException.
     */
    String type = "";
    private ImageGridAdapter adapter;
    /**
     * These tallies add up over every collectSelected pass of this visit. Sizes are byte sums
     * until onBackPressed divides them by 1024.
     */
    int selectedImageCount = 0, selectedProfileCount = 0;
    int deleteCount = 0;
    long selectedImageSize = 0, selectedProfileSize = 0;
    List selectedFiles;
    boolean refreshPending = true;

    @Override
    public void onBackPressed() {
        // Remove the deleted files from the global counters; sizes are kept in KB
        if (selectedImageCount > 0) {
            // Integer division truncates, e.g. 5,000 bytes becomes 4 KB and the 904-byte remainder
            // is dropped. Only one branch can apply, because collectSelected adds only to the
            // tally that matches type.
            selectedImageSize = selectedImageSize / 1024;
            MediaHelper.imageCount = MediaHelper.imageCount - selectedImageCount;
            MediaHelper.imageSizeKb = MediaHelper.imageSizeKb - selectedImageSize;
        } else if(selectedProfileCount > 0) {
            selectedProfileSize = selectedProfileSize / 1024;
            MediaHelper.profileCount = MediaHelper.profileCount - selectedProfileCount;
            MediaHelper.profileSizeKb = MediaHelper.profileSizeKb - selectedProfileSize;
        }
        // Floors both size totals at zero after the subtraction; imageCount and profileCount are
        // not floored.
        if (MediaHelper.imageSizeKb < 0)
            MediaHelper.imageSizeKb = 0;
        if (MediaHelper.profileSizeKb < 0)
            MediaHelper.profileSizeKb = 0;
        // CleanerActivity is started explicitly before this activity finishes, and the back
        // animation pair is applied to that transition.
        Intent Intent = new Intent(this, CleanerActivity.class);
        startActivity(Intent);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }

    /**
     * Must run after loadBannerAd, because adRequest is built there and would still be null
     * otherwise. The ad is loaded and the close listener attached only when
     * DialogHelper.shouldShowInterstitial allows it.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));

        if (DialogHelper.shouldShowInterstitial(getApplicationContext())) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdCloseListener(this));
        }
    }

    private void loadBannerAd() {
        adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView_1);
        adView.loadAd(adRequest);
    }

    /**
     * When shouldShowInterstitial declined, loadAd was never called, so isLoaded stays false and
     * nothing is shown.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Counts the selected items in the list that type chooses. Any selection shows the filled
     * check icon, e.g. 1 of 40 selected shows ic_check_on_white.
     */
    public void updateCheckIcon() {
        refreshPending = true;
        int count = 0;
        if(type.equals("images")) {

            for (int i = 0; i < images.size(); i++) {
                if (((FileItem) images.get(i)).isSelected()) {
                    count++;
                }
            }
            if (count > 0) {
                checkIcon.setImageResource(R.drawable.ic_check_on_white);
            } else
                checkIcon.setImageResource(R.drawable.ic_check_off_white);
        } else {
            for (int i = 0; i < profileImages.size(); i++) {
                if (((FileItem) profileImages.get(i)).isSelected()) {
                    count++;
                }
            }
            if (count > 0) {
                checkIcon.setImageResource(R.drawable.ic_check_on_white);
            } else
                checkIcon.setImageResource(R.drawable.ic_check_off_white);
        }
    }

    /**
     * The message is formatted with deleteCount, so that count must be set before this is called.
     * The yes and no listeners each receive both this activity and the dialog.
     */
    public void showDeleteDialog() {
        final Dialog confirmDialog = new Dialog(this);
        View confirmDeleteView = LayoutInflater.from(this).inflate(R.layout.dialog_change1, null);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(confirmDeleteView);
        TextView messageView = (TextView) confirmDeleteView.findViewById(R.id.text_message);
        messageView.setText(getString(R.string.message_confirm_delete_image, deleteCount));
        confirmDialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new ConfirmDeleteListener(this, confirmDialog));
        confirmDialog.findViewById(R.id.logout_textview_no).setOnClickListener(new CancelDialogListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Rebuilds selectedFiles each call and adds to the counters, which onBackPressed takes off
     * the shared totals; selectedImages and selectedProfileImages keep growing across calls.
     */
    public void collectSelected() {
        selectedFiles = new ArrayList<File>();
        File file;
        if(type.equals("images")) {
            for (int i = 0; i < images.size(); i++) {
                if (((FileItem) images.get(i)).isSelected()) {
                    // getName is used as a file path. File.length returns 0 for a path that does
                    // not exist, so such an item raises the count but adds nothing to the size.
                    file = new File(((FileItem) images.get(i)).getName());
                    selectedImageCount++;
                    selectedImageSize += file.length();
                    selectedFiles.add(file);
                    selectedImages.add(images.get(i));
                    // Stores the absolute path at the item's own index. Slots for unselected items
                    // keep null, or a path from an earlier pass, because the array is not cleared
                    // here.
                    imagePaths[i] = file.getAbsolutePath();
                }
            }
        } else {
            // Profile picks are not written to imagePaths, whose indices follow images only.
            for (int i = 0; i < profileImages.size(); i++) {
                if (((FileItem) profileImages.get(i)).isSelected()) {
                    file = new File(((FileItem) profileImages.get(i)).getName());
                    selectedFiles.add(file);
                    selectedProfileCount++;
                    selectedProfileSize += file.length();
                    selectedProfileImages.add(profileImages.get(i));
                }
            }
        }
    }

    /**
     * Assigned from MediaHelper.initImageLoader in onCreate and passed to each ImageGridAdapter.
     */
    ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_images);
        helper = new UserPreferences(this);
        MediaHelper.scanning = false;
        // The loader must exist before either ImageGridAdapter is built below, because each
        // adapter receives it.
        imageLoader = MediaHelper.initImageLoader(this);
        images = new ArrayList();
        selectedImages = new ArrayList();
        // Must be sized before images is set to imageList so indices line up; a list that grows
        // later would overflow collectSelected.
        imagePaths = new String[MediaHelper.imageList.size()];
        profileImages = new ArrayList();
        selectedProfileImages = new ArrayList();
        type = getIntent().getStringExtra("IMAGES");
        // Every item in both shared lists starts unselected, so a selection from an earlier visit
        // neither shows in the grid nor counts in collectSelected.
        for(int i = 0 ; i <  MediaHelper.imageList.size() ; i++) {
            ((FileItem) MediaHelper.imageList.get(i)).setSelected(false);
        }
        for(int i = 0 ; i <  MediaHelper.profileList.size() ; i++) {
            ((FileItem) MediaHelper.profileList.get(i)).setSelected(false);
        }
        refreshPending = true;
        images = MediaHelper.imageList;
        profileImages = MediaHelper.profileList;
        adapter = new ImageGridAdapter(this, images, imageLoader);
        selectedFiles = new ArrayList<File>();
        gridView = (GridView) findViewById(R.id.gridview);
        deleteButton = (ImageView) findViewById(R.id.imageview_delete);
        checkIcon = (ImageView) findViewById(R.id.iv_check_image);
        noFilesLayout = (LinearLayout) findViewById(R.id.ln_no_files);
        titleView = (TextView) findViewById(R.id.textview_title);
        // The grid gets a new adapter over the list that matches type; the other list is held but
        // not displayed.
        if(type.equals("images")) {
            titleView.setText(getString(R.string.title_images));
            gridView.setAdapter(new ImageGridAdapter(this, images, imageLoader));
        } else {
            titleView.setText(getString(R.string.title_profile_images));
            gridView.setAdapter(new ImageGridAdapter(this, profileImages, imageLoader));
        }
        deleteButton.setOnClickListener(new DeleteButtonListener(this));
        checkIcon.setOnClickListener(new CheckAllListener(this));
        // An empty list shows the no-files layout and hides the delete and check controls.
        // Invisible views receive no clicks, so no selection or delete can start.
        if(type.equals("images")) {
            if(images.isEmpty()) {
                noFilesLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                checkIcon.setVisibility(View.INVISIBLE);
            } else {
                noFilesLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if(profileImages.isEmpty()) {
                noFilesLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                checkIcon.setVisibility(View.INVISIBLE);
            } else {
                noFilesLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.VISIBLE);
            }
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
