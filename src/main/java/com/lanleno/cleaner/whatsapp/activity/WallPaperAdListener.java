/*
 * Ad listener for WallPaperActivity that calls showInterstitialAd, which shows the ad once loaded,
 * as soon as loading finishes.
 */
package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.AdListener;

class WallPaperAdListener extends AdListener {
    final WallPaperActivity activity;

    WallPaperAdListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
