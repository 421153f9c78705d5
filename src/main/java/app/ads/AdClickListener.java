package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad's url with an ACTION_VIEW intent when the ad is tapped.
 */
public class AdClickListener implements View.OnClickListener {

    public final AdRenderInfo target;
    public final String url;

    public AdClickListener(AdRenderInfo target, String url) {
        this.target = target;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            target.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app opens this link; the ad stays as it is
        }
    }
}
