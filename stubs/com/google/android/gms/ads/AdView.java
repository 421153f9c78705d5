// Stand-in for the Google Mobile Ads SDK's banner view (not served). With no ad network here, a load
// always fails: the listener's c(k) runs on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.a.c_2;
import c.d.b.a.a.k;

public class AdView extends FrameLayout {

    private c_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void loadAd() {
        post(() -> adListener.c(new k(2, "No ad network")));
    }
}
