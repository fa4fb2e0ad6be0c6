/*
 * Ad listener for VideoActivity that calls its showInterstitialAd as soon as the interstitial ad
 * finishes loading.
 */
package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.AdListener;

class VideoAdListener extends AdListener {
    final VideoActivity activity;

    VideoAdListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
