package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {
    final ImagesActivity activity;

    AdCloseListener(ImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the interstitial ad each time a() is called.
     */
    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
