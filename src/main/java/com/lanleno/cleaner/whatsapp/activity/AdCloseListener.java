package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final ImagesActivity activity;

    AdCloseListener(ImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the interstitial ad each time an ad has loaded.
     */
    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
