package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.a_2;

/**
 * Forwards the ad-loaded callback so the video screen can show its interstitial.
 */
class VideoAdListener extends a_2 {
    final VideoActivity activity;

    VideoAdListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
