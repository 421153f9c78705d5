/*
 * Reacts to the outcome of a banner ad load. On success it shows the top container, gives the
 * content container 60dp of bottom padding and sets the floating button's margins so that it sits
 * above the banner. On failure it builds a request from the second '/'-separated part of adInfo
 * and the screen size, then starts an AdFetchTask that renders the replacement ad into adLayout
 * and pads contentContainer.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AdBanner extends AdListener {
    public final ViewGroup topContainer;
    public final ViewGroup contentContainer;
    public final Context context;
    public final FloatingActionButton adButton;
    public final FrameLayout adLayout;
    public final String adInfo;

    public AdBanner(
            ViewGroup topContainer,
            ViewGroup contentContainer,
            Context context,
            FloatingActionButton adButton,
            FrameLayout adLayout,
            String adInfo
    ) {
        this.topContainer = topContainer;
        this.contentContainer = contentContainer;
        this.context = context;
        this.adButton = adButton;
        this.adLayout = adLayout;
        this.adInfo = adInfo;
    }

    // shift the content and the button above the banner
    @Override
    public void onAdLoaded() {
        // topContainer has no null check, unlike contentContainer and adButton, so it must always
        // be supplied.
        topContainer.setVisibility(View.VISIBLE);
        if (contentContainer != null) {
            int paddingDp = 60;
            float density = context.getResources().getDisplayMetrics().density;
            // Converts 60dp to pixels and truncates: at density 2.75 this gives 165 px.
            int paddingPixel = (int) (paddingDp * density);

            contentContainer.setPadding(0, 0, 0, paddingPixel);
        }
        if (adButton != null) {
            // At density 2.0 the bottom margin is 120 px and the other three margins are 32 px.
            int bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 60);
            int margin = (int) (context.getResources().getDisplayMetrics().density * 16);
            // The cast assumes the button's parent gives it margin-capable layout params; any
            // other kind throws ClassCastException.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) adButton.getLayoutParams();
            marginParams.setMargins(
                    margin,
                    margin,
                    margin,
                    bottomMargin
            );
        }
    }

    // load a banner from the own ad server instead
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // adInfo needs at least two '/'-separated parts, and the second is the id. split drops
        // trailing empty parts, so "x/" also leaves parts[1] out of range and throws.
        String[] parts = adInfo.split("/");
        String id = parts[1];
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        float widthPixels = metrics.widthPixels;
        // The screen width is sent in dp, rounded: 1080 px at density 2.75 gives 392.7 + 0.5,
        // which truncates to 393.
        int width = (int) (widthPixels / density + 0.5f);
        // The height is sent in pixels, not dp: 50 at density 2.75 gives 137.5 + 0.5, which
        // truncates to 138.
        int height = (int) (50 * density + 0.5f);
        // The base comes from the "ads.server" system property, with a built-in default. An empty
        // id is replaced by a fixed fallback id.
        String adUrl = System.getProperty("ads.server", "https://ads.example") + "/api/md/" + (TextUtils.isEmpty(id) ? "2222222222" : id) + "/" + width + "/" + height;
        AdFetchTask adFetchTask = new AdFetchTask();
        // The metrics travel with the target so that AdFetchTask can scale the server's sizes to
        // pixels.
        adFetchTask.target = new AdRenderInfo(metrics, context, adLayout, contentContainer);
        adFetchTask.execute(new String[]{adUrl});
    }
}
