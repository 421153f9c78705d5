/*
 * Fetches an ad description over HTTP GET off the main thread, then turns its JSON into a view on
 * the main thread. The background step returns the body, "ERROR" for a non-200 status, or whatever
 * was read before an IOException. The main-thread step reads type, content, width and height,
 * scales the sizes by display density and builds one of two views. For "iframe" and "html" it
 * builds a WebView; for "image" it builds a clickable ImageView. An iframe is attached later by
 * AdWebViewClient; the other two are added to the layout at once. The target must be an
 * AdRenderInfo assigned before execute.
 */
package app.ads;

import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFetchTask extends AsyncTask {

    /**
     * Must be set before execute; onPostExecute casts it to AdRenderInfo, so any other
     * implementation throws ClassCastException.
     */
    public RenderTarget target;

    public interface RenderTarget {

    }

    @Override
    public Object doInBackground(Object[] input) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The cast works because the caller passes a String[] as the whole varargs array; only
            // its first element is used.
            URL url = new URL(((String[])input)[0]);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {

                    String line;
                    while((line = bufferedReader.readLine()) != null) {
                        // readLine strips line breaks, so the body arrives as one joined line,
                        // which is enough for JSON.
                        stringBuilder.append(line);
                    }
                }
            } else {
                stringBuilder.append("ERROR");
            }

            connection.disconnect();
        } catch (IOException e) {
            // After a failure the partial text, often an empty string, is still returned; it then
            // fails JSON parsing in onPostExecute.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    @Override
    public void onPostExecute(Object result) {
        String response = (String)result;
        AdRenderInfo target = (AdRenderInfo) this.target;

        // Only the exact "ERROR" sentinel is skipped here; an empty or truncated body goes on to
        // the parser.
        if (!response.equals("ERROR")) {

            try {
                JSONObject itemObject = new JSONObject(response);
                String type = itemObject.getString("type");
                String content = itemObject.getString("content");
                int width = itemObject.getInt("width");
                // Server sizes are in dp: a width of 320 at density 2.0 gives 640.5, which
                // truncates to 640 px.
                int newwidth = (int)(width * target.metrics.density + 0.5F);
                int height = itemObject.getInt("height");
                int newheight = (int)(height * target.metrics.density + 0.5F);

                // hash codes of "iframe", "html" and "image"
                switch(type.hashCode()) {
                    case -1191214428:
                        // The equals check guards against another string with the same hash; such
                        // a type returns without adding anything.
                        if (type.equals("iframe")) {
                            WebView webView = new WebView(target.context);
                            webView.setLayoutParams(new FrameLayout.LayoutParams(newwidth, newheight));
                            // This WebView is not added here; the client attaches it when the page
                            // finishes without an error.
                            webView.setWebViewClient(new AdWebViewClient(target, newheight, newwidth, webView));
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setAppCacheEnabled(false);
                            webView.getSettings().setSupportZoom(false);
                            webView.getSettings().setAllowContentAccess(false);
                            webView.getSettings().setBuiltInZoomControls(false);
                            webView.getSettings().setDisplayZoomControls(false);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.setVerticalScrollBarEnabled(false);
                            webView.setHorizontalScrollBarEnabled(false);
                            // For iframes, content is the address to load.
                            webView.loadUrl(content);
                            return;
                        }

                        return;
                    case 3213227:
                        if (type.equals("html")) {
                            WebView webView = new WebView(target.context);
                            webView.setLayoutParams(new FrameLayout.LayoutParams(newwidth, newheight));
                            webView.setWebViewClient(new AdHtmlWebViewClient(target));
                            webView.getSettings().setAppCacheEnabled(false);
                            webView.getSettings().setSupportZoom(false);
                            webView.getSettings().setAllowContentAccess(false);
                            webView.getSettings().setBuiltInZoomControls(false);
                            webView.getSettings().setDisplayZoomControls(false);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.setVerticalScrollBarEnabled(false);
                            webView.setHorizontalScrollBarEnabled(false);
                            // The markup is base64-encoded without padding so characters
                            // such as # or % are not misread by loadData.
                            webView.loadData(Base64.encodeToString(content.getBytes(), Base64.NO_PADDING), "text/html", "base64");
                            // The view is added immediately, unlike the iframe path.
                            target.layout.addView(webView);
                            target.layout.setVisibility(View.VISIBLE);
                            if (target.group != null) {
                                // The bottom padding equals the ad's pixel height, so the group's
                                // content ends above the ad.
                                target.group.setPadding(0, 0, 0, newheight);
                                return;
                            }
                            return;
                        }

                        return;
                    case 100313435:
                        if (type.equals("image")) {
                            // Only images need the "url" key; if it is missing a JSONException is
                            // thrown before any view is built, so nothing is shown.
                            String redirect = itemObject.getString("url");
                            ImageView imageView = new ImageView(target.context);
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(newwidth, newheight));

                            // Glide loads the content address asynchronously, so the image may
                            // appear after the view is already visible.
                            Glide.with(target.context).load(content).into(imageView);

                            AdClickListener listener = new AdClickListener(target, redirect);
                            imageView.setOnClickListener(listener);

                            target.layout.addView(imageView);
                            target.layout.setVisibility(View.VISIBLE);
                            if (target.group != null) {
                                target.group.setPadding(0, 0, 0, newheight);
                                return;
                            }

                            return;
                        }

                        return;

                    // An unknown type leaves the layout untouched.
                    default:
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key is only logged; no views have been added by then
                // because every key is read first.
                e.printStackTrace();
            }

        }

    }
}
