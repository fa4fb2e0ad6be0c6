package com.lanleno.cleaner.whatsapp.activity;

import com.google.android.gms.ads.a_2;

/**
 * Forwards the ad-loaded callback to show the audio screen's interstitial.
 */
class AudioAdListener extends a_2 {
    final AudioActivity activity;

    AudioAdListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
