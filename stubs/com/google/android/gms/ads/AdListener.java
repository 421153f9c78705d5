// Stand-in for the Google Mobile Ads SDK's banner listener (not served): onAdLoaded() on load,
// onAdFailedToLoad(LoadAdError) on failure.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
