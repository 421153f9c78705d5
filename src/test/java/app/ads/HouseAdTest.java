package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mobi.smartools.statussaver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

/**
 * The banner fails (no ad network), so AdBanner.onAdFailedToLoad asks the ad server of
 * -Dads.server for a house ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HouseAdTest.KeepClient.class)
public class HouseAdTest {

    /** Keeps the client of the last WebView, since an iframe ad's WebView is attached only later. */
    @Implements(WebView.class)
    public static class KeepClient extends ShadowWebView {
        static WebViewClient client;

        @Implementation
        @Override
        protected void setWebViewClient(WebViewClient client) {
            super.setWebViewClient(client);
            KeepClient.client = client;
        }
    }

    private HttpServer server;
    private volatile String path;
    private volatile int status;
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("ads.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // run the fetch in line, so that the ad is placed when the main looper is idle
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MainActivity start(int status, String answer) {
        this.status = status;
        this.answer = answer;
        KeepClient.client = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void imageAdIsPlacedAndATapOpensItsUrl() {
        MainActivity activity = start(200, "{\"type\":\"image\",\"content\":\"http://127.0.0.1:1/ad.png\","
                + "\"width\":300,\"height\":60,\"url\":\"https://shop.example/\"}");
        // the default screen is 320 dp wide at density 1; ad unit "<account>/1000000001"
        assertEquals("/api/md/1000000001/320/50", path);
        ViewGroup adLayout = activity.findViewById(R.id.adLayout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        ImageView ad = (ImageView) adLayout.getChildAt(0);
        assertEquals(300, ad.getLayoutParams().width);
        assertEquals(60, ad.getLayoutParams().height);
        assertEquals(60, activity.findViewById(R.id.contentContainer).getPaddingBottom());

        ad.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example/", intent.getDataString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void htmlAdIsShownAtOnce() {
        MainActivity activity = start(200, "{\"type\":\"html\",\"content\":\"<b>50% off #1</b>\",\"width\":320,\"height\":50}");
        assertEquals("/api/md/1000000001/320/100", path);
        ViewGroup adLayout = activity.findViewById(R.id.adLayout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        WebView ad = (WebView) adLayout.getChildAt(0);
        assertEquals(640, ad.getLayoutParams().width);
        assertEquals(100, activity.findViewById(R.id.contentContainer).getPaddingBottom());
        ShadowWebView.LoadData data = shadowOf(ad).getLastLoadData();
        assertEquals("<b>50% off #1</b>", new String(Base64.decode(data.data, Base64.DEFAULT)));

        assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "https://shop.example/"));
        assertEquals("https://shop.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        // a link that no installed app opens leaves the ad as it is
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "market://details?id=x"));
    }

    @Test
    public void iframeAdIsShownOnlyWhenItsPageFinishesWithoutError() {
        String iframe = "{\"type\":\"iframe\",\"content\":\"https://ads.example/frame\",\"width\":320,\"height\":50}";
        MainActivity activity = start(200, iframe);
        ViewGroup adLayout = activity.findViewById(R.id.adLayout);
        AdWebViewClient client = (AdWebViewClient) KeepClient.client;
        assertEquals("https://ads.example/frame", shadowOf(client.webView).getLastLoadedUrl());
        assertEquals(0, adLayout.getChildCount());
        client.onPageFinished(client.webView, "https://ads.example/frame");
        // a redirect finishes the page again
        client.onPageFinished(client.webView, "https://ads.example/frame2");
        assertEquals(1, adLayout.getChildCount());
        assertEquals(client.webView, adLayout.getChildAt(0));
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(50, activity.findViewById(R.id.contentContainer).getPaddingBottom());
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(client.webView, "market://details?id=x"));

        activity = start(200, iframe);
        adLayout = activity.findViewById(R.id.adLayout);
        client = (AdWebViewClient) KeepClient.client;
        client.onReceivedError(client.webView, null, null);
        client.onPageFinished(client.webView, "https://ads.example/frame");
        assertEquals(0, adLayout.getChildCount());
        assertEquals(View.GONE, adLayout.getVisibility());
    }

    @Test
    public void badAnswersShowNothing() {
        String image = "{\"type\":\"image\",\"content\":\"x\",\"width\":320,\"height\":50,\"url\":\"y\"}";
        for (String[] bad : new String[][] {{"404", image}, {"200", image.replace(",\"url\":\"y\"", "")}}) {
            MainActivity activity = start(Integer.parseInt(bad[0]), bad[1]);
            ViewGroup adLayout = activity.findViewById(R.id.adLayout);
            assertEquals(bad[1], 0, adLayout.getChildCount());
            assertEquals(bad[1], View.GONE, adLayout.getVisibility());
            assertEquals(bad[1], 0, activity.findViewById(R.id.contentContainer).getPaddingBottom());
        }
    }
}
