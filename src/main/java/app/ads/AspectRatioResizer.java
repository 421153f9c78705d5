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
        // Without a drawable the view keeps its current size.
        Drawable drawable = this.drawable;

        if (drawable != null) {
            int drawableHeight = drawable.getIntrinsicHeight();
            int drawableWidth = this.drawable.getIntrinsicWidth();

            int width = mediaView.getMeasuredWidth();

            // scale the height to the measured width, capped at the configured maximum
            int height = (int) (mediaView.getMeasuredWidth() * 100 / drawableWidth / 100.0F * drawableHeight);
            int maxHeight = this.config.maxHeight;
            height = height > maxHeight ? maxHeight : height;

            int newWidth = width;
            int newHeight = height;

            mediaView.setLayoutParams(new
                    LinearLayout.LayoutParams(newWidth, newHeight));
        }
    }
}
