/*
 * Lists either music files or voice notes from MediaHelper's shared lists, as chosen by the
 * "AUDIO" intent extra, and drives selecting them and confirming their deletion. onCreate clears
 * every item's selected flag, points notes and audioFiles at MediaHelper.voiceList and audioList,
 * binds an AudioAdapter for the chosen list, and hands this activity to the check and delete
 * listener objects. updateCheckIcon, collectSelected and showDeleteDialog all read type and those
 * aliased lists, so they depend on onCreate having run. On back, onBackPressed takes what
 * collectSelected tallied off MediaHelper's static totals and opens CleanerActivity.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.adapter.AudioAdapter;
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
public class AudioActivity extends Activity {

    ListView listView;
    ImageView checkIcon, deleteButton;
    /**
     * After onCreate these are the same list objects as MediaHelper.voiceList and audioList, so a
     * selected flag set through them is set on the shared items.
     */
    ArrayList notes, audioFiles;
    UserPreferences helper;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    LinearLayout noFilesLayout;
    /**
     * Counts and sizes add up every collectSelected() pass of this visit; sizes stay in bytes
     * until onBackPressed divides them by 1024.
     */
    int selectedNoteCount = 0, selectedAudioCount = 0, deleteCount = 0;
    long selectedNoteSize = 0, selectedAudioSize = 0;
    List selectedFiles;
    /**
     * Created empty in onCreate; collectSelected appends the picked FileItem objects to the one
     * that matches type.
     */
    ArrayList selectedNotes, selectedAudio;
    boolean refreshPending = true;
    TextView titleView;
    /**
     * Holds the "AUDIO" extra: "audio" selects audioFiles and any other value selects notes. If
     * the extra is missing, type becomes null and the first type.equals call in onCreate throws
     * NullPointerException.
     */
    String type = "";

    @Override
    public void onBackPressed() {
        // Remove the deleted files from the global counters; sizes are kept in KB
        if (selectedAudioCount > 0) {
            // Integer division truncates, e.g. 3,000,000 bytes gives 2929 KB. Only one branch can
            // apply, because collectSelected only adds to the tally that matches type.
            selectedAudioSize = selectedAudioSize / 1024;
            MediaHelper.audioCount = MediaHelper.audioCount - selectedAudioCount;
            MediaHelper.audioSizeKb = MediaHelper.audioSizeKb - selectedAudioSize;
        } else if(selectedNoteCount > 0) {
            selectedNoteSize = selectedNoteSize / 1024;
            MediaHelper.voiceCount = MediaHelper.voiceCount - selectedNoteCount;
            MediaHelper.voiceSizeKb = MediaHelper.voiceSizeKb - selectedNoteSize;
        }
        // Floors both size totals at zero after the subtraction; the count totals are left as
        // computed.
        if (MediaHelper.voiceSizeKb < 0)
            MediaHelper.voiceSizeKb = 0;
        if (MediaHelper.audioSizeKb  < 0)
            MediaHelper.audioSizeKb = 0;
        // CleanerActivity is started explicitly before this activity finishes, and the back
        // animation pair is applied to that transition.
        Intent Intent = new Intent(this, CleanerActivity.class);
        startActivity(Intent);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        super.onBackPressed();
    }

    /**
     * Must run after loadBannerAd, because adRequest is built there and would still be null here
     * otherwise. The ad is loaded and the listener attached only when
     * DialogHelper.shouldShowInterstitial allows it.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
        if (DialogHelper.shouldShowInterstitial(getApplicationContext())) {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AudioAdListener(this));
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
     * Counts the selected items in the list that type chooses. At least one selected shows the
     * filled check icon, e.g. 0 of 12 selected shows ic_check_off_white.
     */
    public void updateCheckIcon() {
        refreshPending = true;
        int count = 0;
        if(type.equals("audio")) {

            for (int i = 0; i < audioFiles.size(); i++) {
                if (((FileItem) audioFiles.get(i)).isSelected()) {
                    count++;
                }
            }
            if (count > 0) {
                checkIcon.setImageResource(R.drawable.ic_check_on_white);
            } else
                checkIcon.setImageResource(R.drawable.ic_check_off_white);
        } else {
            for (int i = 0; i < notes.size(); i++) {
                if (((FileItem) notes.get(i)).isSelected()) {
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
        messageView.setText(getString(R.string.message_confirm_delete_audio, deleteCount));
        confirmDialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new AudioDeleteConfirmListener(this, confirmDialog));
        confirmDialog.findViewById(R.id.logout_textview_no).setOnClickListener(new AudioDeleteCancelListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Rebuilds selectedFiles from scratch and adds to the counters, but selectedAudio and
     * selectedNotes are appended to without clearing, so repeated calls add duplicates.
     */
    public void collectSelected() {
        // Because a new list is made on each call, selectedFiles holds only this pass's picks,
        // while the counters keep growing.
        selectedFiles = new ArrayList<File>();
        File file;
        if(type.equals("audio")) {
            for (int i = 0; i < audioFiles.size(); i++) {
                if (((FileItem) audioFiles.get(i)).isSelected()) {
                    // getName is used as a file path. File.length returns 0 for a path that does
                    // not exist, so such an item raises the count but not the size.
                    file = new File(((FileItem) audioFiles.get(i)).getName());
                    selectedFiles.add(file);
                    selectedAudioCount++;
                    // Byte lengths are summed in a long, e.g. files of 1,500 and 2,600 bytes add
                    // 4,100, which onBackPressed later turns into 4 KB.
                    selectedAudioSize += file.length();
                    selectedAudio.add(audioFiles.get(i));
                }
            }
        } else {
            for (int i = 0; i < notes.size(); i++) {
                if (((FileItem) notes.get(i)).isSelected()) {
                    file = new File(((FileItem) notes.get(i)).getName());
                    selectedFiles.add(file);
                    selectedNoteCount++;
                    selectedNoteSize += file.length();
                    selectedNotes.add(notes.get(i));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audio);
        // These empty lists are replaced by the MediaHelper lists further down; the two selection
        // lists keep the instances made here.
        notes = new ArrayList();
        selectedNotes = new ArrayList();
        helper = new UserPreferences(this);
        MediaHelper.scanning = false;
        refreshPending = true;
        audioFiles = new ArrayList();
        selectedAudio = new ArrayList();
        // Every item in both shared lists starts unselected, so a selection from an earlier visit
        // neither shows in the adapter nor counts in collectSelected.
        for(int i = 0 ; i <  MediaHelper.audioList.size() ; i++) {
            ((FileItem) MediaHelper.audioList.get(i)).setSelected(false);
        }
        for(int i = 0 ; i <  MediaHelper.voiceList.size() ; i++) {
            ((FileItem) MediaHelper.voiceList.get(i)).setSelected(false);
        }
        notes = MediaHelper.voiceList;
        audioFiles = MediaHelper.audioList;
        selectedFiles = new ArrayList<File>();
        listView = (ListView) findViewById(R.id.listView_audio);
        type = getIntent().getStringExtra("AUDIO");
        AudioAdapter adapter;
        titleView = (TextView) findViewById(R.id.textView_title_voice);
        // Only the list that matches type gets an adapter; the other list is still held but not
        // displayed.
        if(type.equals("audio")) {
            titleView.setText(getString(R.string.title_audio));
            adapter = new AudioAdapter(this, audioFiles);
            listView.setAdapter(adapter);
        } else {
            titleView.setText(getString(R.string.title_notes));
            adapter = new AudioAdapter(this, notes);
            listView.setAdapter(adapter);
        }
        checkIcon = (ImageView) findViewById(R.id.images_voice);
        deleteButton = (ImageView) findViewById(R.id.imageview_delete_audio);
        noFilesLayout = (LinearLayout) findViewById(R.id.ln_no_files);
        deleteButton.setOnClickListener(new AudioDeleteClickListener(this));
        checkIcon.setOnClickListener(new AudioSelectAllListener(this));
        // An empty list shows the no-files layout and hides the delete and check controls.
        // Invisible views receive no clicks, so no selection or delete can start.
        if(type.equals("audio")) {
            if(audioFiles.isEmpty()) {
                noFilesLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                checkIcon.setVisibility(View.INVISIBLE);
            } else {
                noFilesLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if(notes.isEmpty()) {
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
