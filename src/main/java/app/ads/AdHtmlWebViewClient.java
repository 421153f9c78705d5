package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens link taps in an html ad outside the app, as AdWebViewClient does for iframe ads.
 */
public class AdHtmlWebViewClient extends WebViewClient {

    public final AdRenderInfo renderInfo;

    public AdHtmlWebViewClient(AdRenderInfo renderInfo) {
        this.renderInfo = renderInfo;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        new AdClickListener(renderInfo, url).onClick(view);
        return true;
    }
}
