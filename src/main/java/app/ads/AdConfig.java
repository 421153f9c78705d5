/*
 * Holds the context, container, width and maximum height for a native ad. AspectRatioResizer reads
 * maxHeight to cap the media view's height.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdConfig implements NativeAd.OnNativeAdLoadedListener {

    public final Context context;

    public final ViewGroup container;

    public final int width;

    public final int maxHeight;

    public AdConfig(Context context, ViewGroup container, int width, int maxHeight) {
        this.context = context ;
        this.container = container ;
        this.width = width ;
        this.maxHeight = maxHeight ;
    }
}
