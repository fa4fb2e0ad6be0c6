// Stand-in for the ad service's listener base class (the ad service is not rebuilt here):
// a() is called once an ad has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
