/*
 * Tests the glue between MainActivity and its WebView under Robolectric: the asset router that
 * serves screens, the script run as a page starts, and when pageReady turns on. It also covers how
 * callbacks and insets reach the page and how the file chooser answers. The choreographer is
 * paused before the activity starts, so time moves only through idle, in 10 ms steps.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.*;
import com.evletra.docscanner.MainActivity;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebPlumbingTest {
    /**
     * Pages under this address are served from assets/web/screens byte for byte, as the first test
     * checks.
     */
    public static final String WEB = "https://appassets.androidplatform.net/assets/web/screens/";
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly started activity.
     */
    final MainActivity a = start();
    final WebView web = a.webView;
    final ShadowWebView shadow = shadowOf(web);

    static MainActivity start() {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * ms is rounded up to whole steps: idle(25) advances 30 ms.
     */
    public static void idle(long ms) { // in steps: frames and tasks take turns
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    WebResourceResponse get(String url) {
        return a.webAssetRouter.shouldInterceptRequest(Uri.parse(url));
    }

    @Test
    public void servesRevealsAndReachesThePage() throws Exception {
        for (String screen : new String[] {"splash.html", "home.html"}) {
            a.onNewIntent(new Intent().putExtra("snapdoc.screen", screen));
            WebResourceResponse r = get(shadow.getLastLoadedUrl());
            assertEquals("text/html", r.getMimeType());
            assertArrayEquals(a.getAssets().open("web/screens/" + screen).readAllBytes(), r.getData().readAllBytes());
        }
        // A missing file under the prefix gets a 404 response, while another host gets null and is
        // left to the WebView.
        assertEquals(404, get(WEB + "missing.html").getStatusCode());
        assertNull(get("https://x.org/assets/web/a.html"));
        idle(100);
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, WEB + "home.html", null);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("classList.add('native')"));
        client.onPageFinished(web, WEB + "home.html"); // no visual-state callback comes here
        // With no visual-state callback, pageReady must turn on by timer alone, between 890 and
        // 930 ms after onCreate.
        idle(790);
        assertFalse(a.pageReady); // 890 ms after onCreate
        idle(40);
        assertTrue(a.pageReady);
        a.pageReady = false;
        // A late visual-state callback must not reveal the page a second time.
        new RevealCallback(a).onComplete(1);
        idle(1000);
        assertFalse(a.pageReady); // once only
        a.resolveWebCallback("cb1", new JSONObject());
        // The resolve script shows only after the main looper runs, hence the idle.
        idle(20);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("__snapdocResolve(\"cb1\""));
        a.pushInsetsToWeb();
        idle(20);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("--sat"));
    }

    @Test
    public void fileChooserAnswersThePage() {
        // The one-slot array lets the lambda hand the value out.
        Uri[][] got = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return 0; }
            public String[] getAcceptTypes() { return new String[] {""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        Uri picked = Uri.parse("content://d/a.pdf");
        for (int result : new int[] {-1, 0}) { // OK, cancelled
            shadow.getWebChromeClient().onShowFileChooser(web, v -> got[0] = v, params);
            ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(sent.intent, result, new Intent().setData(picked));
            // A cancel must give null even though the returned intent still carries a URI.
            assertArrayEquals(result == -1 ? new Uri[] {picked} : null, got[0]);
        }
    }
}
