/*
 * Boots the main activity under Robolectric and prints what it serves first. main runs the single
 * start test through JUnitCore, prints each failure's trace and exits with 0 or 1. start builds
 * the activity and advances the main looper three seconds. It then asks the asset router for the
 * last loaded URL and reports the application class, the ready flag, the URL, and the response
 * status, MIME type and body size.
 */
package com.evletra.docscanner;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app under Robolectric (`mvn -q test-compile exec:exec`); not a test, surefire skips this name. */
@RunWith(RobolectricTestRunner.class)
public final class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three simulated seconds let delayed startup work run before the state is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The URL is routed by hand because Robolectric's WebView loads nothing itself.
        WebResourceResponse page = activity.webAssetRouter.shouldInterceptRequest(Uri.parse(url));
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("page revealed: " + activity.pageReady);
        System.out.println("loaded: " + url);
        System.out.println("served: " + page.getStatusCode() + " " + page.getMimeType() + ", "
                + page.getData().readAllBytes().length + " bytes");
    }
}
