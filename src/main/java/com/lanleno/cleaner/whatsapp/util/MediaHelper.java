/*
 * Keeps scan results in static fields, shared across the process: one list per media category, a
 * size total and a count for each, and a database total with no list. clearAll resets them. It
 * also asks the system to rescan external storage and sets up the shared Universal Image Loader
 * instance.
 */
package com.lanleno.cleaner.whatsapp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class MediaHelper
{

    public static ArrayList videoList = new ArrayList();
    public static ArrayList imageList = new ArrayList();
    public static ArrayList profileList = new ArrayList();
    public static ArrayList voiceList= new ArrayList();
    public static ArrayList audioList = new ArrayList();
    public static ArrayList wallpaperList = new ArrayList();
    public static long videoSizeKb=0L;
    public static long voiceSizeKb= 0L;
    public static long profileSizeKb= 0L;
    public static long imageSizeKb= 0L;
    public static long audioSizeKb= 0L;
    public static long wallpaperSizeKb= 0L;
    public static long databaseSizeKb=0L;
    public static long videoCount = 0L;
    public static long audioCount = 0L;
    public static long voiceCount = 0L;
    public static long profileCount = 0L;
    public static long imageCount = 0L;
    public static long wallpaperCount = 0L;
    public static long databaseCount= 0L;
    /**
     * clearAll does not touch this flag, so its value survives a reset.
     */
    public static boolean scanning = false;


    static ImageLoader imageLoader;

    /**
     * Clear all list and reset all counts
     */
    public static void clearAll() {


        // Lists are cleared in place rather than replaced, so any code holding a reference to them
        // sees them empty.
        videoList.clear();
        imageList.clear();
        profileList.clear();
        voiceList.clear();
        audioList.clear();
        wallpaperList.clear();
        databaseSizeKb= 0L;
        videoSizeKb= 0L;
        audioSizeKb= 0L;
        voiceSizeKb= 0L;
        profileSizeKb= 0L;
        imageSizeKb= 0L;
        wallpaperSizeKb= 0L;
        databaseCount = 0L;
        videoCount = 0L;
        audioCount =0L;
        profileCount= 0L;
        imageCount = 0L;
        voiceCount = 0L;
        wallpaperCount= 0L;
    }


    public static void refreshMediaStore(Context context){


        // API 19 and later scan the external storage root through MediaScannerConnection, with a
        // completion callback that does nothing.
        if ( Build.VERSION.SDK_INT >= 19 ){
            MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null,
                    new ScanCompletedListener());


        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
        }
    }



    public static ImageLoader initImageLoader(Context context)
    {

        // Images are cached in memory and stretched to fit the target exactly. They are decoded as
        // RGB_565, which takes 2 bytes per pixel instead of 4 for ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .build();

        // The library's singleton is stored in the static field as well as returned.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);

        return imageLoader;
    }



}
