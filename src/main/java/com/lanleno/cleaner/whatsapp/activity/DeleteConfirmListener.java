/*
 * Handles a confirmed category-wide delete on CleanerActivity, using the category string fixed at
 * construction. Every case follows the same order: delete each file in one of the activity's
 * lists, ask MediaHelper to refresh the media store, clear the stored list, set that category's
 * count and size to zero, then rewrite the category's size label with message_file_size_kb.
 */
package com.lanleno.cleaner.whatsapp.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.lanleno.cleaner.whatsapp.R;
import com.lanleno.cleaner.whatsapp.util.MediaHelper;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;
    /**
     * Must equal one of the seven case labels exactly, including capitals and spaces. Any other
     * string matches no case and the click does nothing, while null makes the switch throw
     * NullPointerException.
     */
    final String category;

    DeleteConfirmListener(CleanerActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (category) {
            case "Audio Files":
                Log.e("", "audio");
                for (int i = 0; i < activity.audioFileList.size(); i++) {
                    File file = activity.audioFileList.get(i);
                    // The boolean from delete is dropped, so a file that stays on disk is still
                    // counted out when the totals are zeroed below.
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.audioList.clear();
                MediaHelper.audioCount = 0;
                MediaHelper.audioSizeKb = 0;
                // Both arguments are zero at this point, so the label is formatted with 0 files
                // and 0 size.
                activity.audioSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.audioCount,
                        MediaHelper.audioSizeKb
                ));
                break;

            case "Video Files":
                Log.e("", "video");
                for (int i = 0; i < activity.videoFileList.size(); i++) {
                    File file = activity.videoFileList.get(i);
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.videoList.clear();
                MediaHelper.videoCount = 0;
                MediaHelper.videoSizeKb = 0;
                activity.videoSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.videoCount,
                        MediaHelper.videoSizeKb
                ));
                break;
            case "Image Files":
                for (int i = 0; i < activity.imageFileList.size(); i++) {
                    File file = activity.imageFileList.get(i);
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.imageList.clear();
                MediaHelper.imageCount = 0;
                MediaHelper.imageSizeKb = 0;
                activity.imageSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.imageCount,
                        MediaHelper.imageSizeKb
                ));
                break;
            case "Voice Notes":
                Log.e("", "ic_voice");
                for (int i = 0; i < activity.subdirFileList.size(); i++) {
                    File file = activity.subdirFileList.get(i);
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.voiceList.clear();
                MediaHelper.voiceCount = 0;
                MediaHelper.voiceSizeKb = 0;
                activity.voiceSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.voiceCount,
                        MediaHelper.voiceSizeKb
                ));
                break;
            case "Database":
                Log.e("", "database");
                // The database files are held in databaseFileList, the list filled by
                // loadDatabaseFiles(databasePath).
                for (int i = 0; i < activity.databaseFileList.size(); i++) {
                    File file = activity.databaseFileList.get(i);
                    // Only this case keeps the delete result, logging the index followed by the
                    // result. The first file deleted gives "0true"; a failure gives "0false".
                    boolean del = file.delete();
                    Log.e("", String.valueOf(i) + String.valueOf(del));
                }
                MediaHelper.refreshMediaStore(activity);
                // Unlike the other cases, the list cleared here is the activity's own list, the
                // one the loop just deleted from.
                activity.databaseFileList.clear();
                MediaHelper.databaseCount = 0;
                MediaHelper.databaseSizeKb = 0;
                activity.databaseSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.databaseCount,
                        MediaHelper.databaseSizeKb
                ));
                break;
            case "Profile Pictures":
                Log.e("", "profile");
                for (int i = 0; i < activity.profileFileList.size(); i++) {
                    File file = activity.profileFileList.get(i);
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.profileList.clear();
                MediaHelper.profileCount = 0;
                MediaHelper.profileSizeKb = 0;
                activity.profileSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.profileCount,
                        MediaHelper.profileSizeKb
                ));
                break;
            case "Wallpapers":
                Log.e("", "ic_wallpaper");
                for (int i = 0; i < activity.wallpaperFileList.size(); i++) {
                    File file = activity.wallpaperFileList.get(i);
                    file.delete();
                }
                MediaHelper.refreshMediaStore(activity);
                MediaHelper.wallpaperList.clear();
                MediaHelper.wallpaperCount = 0;
                MediaHelper.wallpaperSizeKb = 0;
                activity.wallpaperSizeText.setText(activity.getString(R.string.message_file_size_kb,
                        MediaHelper.wallpaperCount,
                        MediaHelper.wallpaperSizeKb
                ));
                break;
        }
    }
}
