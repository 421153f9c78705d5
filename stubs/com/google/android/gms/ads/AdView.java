// Stand-in for the Google Mobile Ads SDK's banner view (not served). With no ad network here, a load
// always fails: the listener's onAdFailedToLoad runs on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd() {
        post(() -> adListener.onAdFailedToLoad(new LoadAdError(2, "No ad network")));
    }
}
