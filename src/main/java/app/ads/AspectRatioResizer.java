/*
 * Sets a MediaView's height so that the drawable keeps its aspect ratio at the view's measured
 * width, capped at config.maxHeight. It needs the view to be measured already; a measured width of
 * 0 gives a height of 0.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.MediaView;

public class AspectRatioResizer implements Runnable {

    public final AdConfig config;
    public final Drawable drawable;
    public final MediaView mediaView;

    public AspectRatioResizer(AdConfig config, Drawable drawable, MediaView mediaView) {
        this.config = config ;
        this.drawable = drawable ;
        this.mediaView = mediaView ;
    }

    @Override
    public void run() {
        if (drawable != null) {
            int drawableHeight = drawable.getIntrinsicHeight();
            int drawableWidth = drawable.getIntrinsicWidth();

            int width = mediaView.getMeasuredWidth();

            // scale the height to the measured width, capped at the configured maximum
            int height = (int) (width * 100 / drawableWidth / 100.0F * drawableHeight);
            int maxHeight = this.config.maxHeight;
            height = height > maxHeight ? maxHeight : height;

            mediaView.setLayoutParams(new
                    LinearLayout.LayoutParams(width, height));
        }
    }
}
