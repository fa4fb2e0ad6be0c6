package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.a_2;

/**
 * Lets the main screen show its interstitial when the ad callback fires.
 */
class CleanerAdListener extends a_2 {
    final CleanerActivity activity;

    CleanerAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }

}
