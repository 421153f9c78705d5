package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioResizerTest {

    private static ViewGroup.LayoutParams resize(int width, int height) {
        Context context = RuntimeEnvironment.getApplication();
        MediaView mediaView = new MediaView(context);
        mediaView.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ShapeDrawable drawable = null;
        if (width > 0) {
            drawable = new ShapeDrawable();
            drawable.setIntrinsicWidth(width);
            drawable.setIntrinsicHeight(height);
        }
        new AspectRatioResizer(new AdConfig(context, null, 300, 250), drawable, mediaView).run();
        return mediaView.getLayoutParams();
    }

    @Test
    public void mediaTakesItsWidthAndTheImageAspectUpToMaxHeight() {
        ViewGroup.LayoutParams wide = resize(200, 100);
        assertEquals(300, wide.width);
        assertEquals(150, wide.height);

        ViewGroup.LayoutParams tall = resize(100, 400);
        assertEquals(300, tall.width);
        assertEquals(250, tall.height);

        assertNull(resize(0, 0));
    }
}
