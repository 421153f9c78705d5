/*
 * Bundles what a fetched ad needs: metrics for converting dp to pixels, a context for new views,
 * the receiving layout and an optional group to pad.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AdRenderInfo implements AdFetchTask.RenderTarget {
    public final DisplayMetrics metrics;
    public final Context context;
    public final FrameLayout layout;
    public final ViewGroup group;

    public AdRenderInfo(DisplayMetrics metrics, Context context, FrameLayout layout, ViewGroup group) {
        this.metrics = metrics;
        this.context = context;
        this.layout = layout;
        this.group = group;
    }
}
