// Stand-in for the ad service's listener base class (the ad service is not rebuilt here):
// onAdLoaded() is called once an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
