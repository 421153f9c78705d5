/*
 * Drives an iframe ad's WebView. When a page finishes with no earlier error, it sizes the view,
 * attaches it once, shows the layout, pads the group and clears history and cache. Any load, HTTP
 * or SSL error sets a flag and hides the layout, so later finishes do nothing. Link navigations go
 * to an external app instead of the WebView.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {

    public final AdRenderInfo renderInfo;
    public final int height;
    public final int width;
    public final WebView webView;
    /**
     * Never reset once set. These callbacks can also fire for sub-resources, so one failing
     * resource keeps the whole ad hidden.
     */
    public boolean hasError;

    public AdWebViewClient(AdRenderInfo renderInfo, int height, int width, WebView webView) {
        this.renderInfo = renderInfo;
        this.height = height;
        this.width = width;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!this.hasError) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Both values are the pixel sizes already scaled in AdFetchTask; note that the
            // constructor takes height before width.
            layoutParams.height = this.height;
            layoutParams.width = this.width;
            view.setLayoutParams(layoutParams);
            // Adds this.webView, which is the view passed in when this client is installed on it,
            // once: a redirect finishes the page again.
            if (this.webView.getParent() == null) {
                this.renderInfo.layout.addView(this.webView);
            }
            this.renderInfo.layout.setVisibility(View.VISIBLE);
            ViewGroup group = this.renderInfo.group;
            if (group != null) {
                group.setPadding(0, 0, 0, this.height);
            }

            view.clearHistory();
            view.clearCache(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        this.hasError = true;
        this.renderInfo.layout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        this.hasError = true;
        this.renderInfo.layout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        this.hasError = true;
        this.renderInfo.layout.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            this.renderInfo.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app opens this link; the ad stays as it is
        }
        // Returning true stops the WebView from loading the link itself, even when no app could
        // open it.
        return true;
    }
}
