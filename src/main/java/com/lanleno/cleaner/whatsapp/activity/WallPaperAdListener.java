package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.a_2;

/**
 * Shows the wallpaper interstitial once the ad callback fires.
 */
class WallPaperAdListener extends a_2 {
    final WallPaperActivity activity;

    WallPaperAdListener(WallPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
