/*
 * Ad listener for AudioActivity that calls its showInterstitialAd as soon as the interstitial ad
 * finishes loading.
 */
package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.AdListener;

class AudioAdListener extends AdListener {
    final AudioActivity activity;

    AudioAdListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
