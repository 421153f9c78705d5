// Stand-in for the Google Mobile Ads SDK's native ad (not served), with its load listener.
package com.google.android.gms.ads.nativead;

public final class NativeAd {

    public interface OnNativeAdLoadedListener {
    }
}
