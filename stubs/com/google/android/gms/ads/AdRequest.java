// Stand-in for the ad service's AdRequest (the ad service is not rebuilt here): it carries no
// targeting and is only handed to loadAd.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
