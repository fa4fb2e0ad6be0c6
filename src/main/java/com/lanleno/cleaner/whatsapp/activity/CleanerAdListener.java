/*
 * Ad listener for CleanerActivity that calls its showInterstitialAd as soon as the interstitial ad
 * finishes loading.
 */
package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.AdListener;

class CleanerAdListener extends AdListener {
    final CleanerActivity activity;

    CleanerAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

}
