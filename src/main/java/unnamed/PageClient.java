/*
 * Connects a WebView to MainActivity. Every resource request is answered by the activity's
 * webAssetRouter, and each page start runs the script stored by ScriptInjector. Each finished page
 * schedules the reveal, reports its URL to AdsManager as the current screen and pushes insets
 * again.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.evletra.docscanner.MainActivity;

public final class PageClient extends WebViewClient {
    MainActivity activity;

    public PageClient(MainActivity activity) {
        this.activity = activity;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return activity.webAssetRouter.shouldInterceptRequest(request.getUrl());
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Pages on the app's asset host stay in the WebView. Any other link goes to an outside
        // ACTION_VIEW handler, and returning true stops the WebView from loading it.
        if ("appassets.androidplatform.net".equals(request.getUrl().getHost())) return false;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        return true;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ScriptInjector.runScripts(view, url);
    }

    public void onPageFinished(WebView view, String url) {
        activity.scheduleReveal();
        AdsManager.setCurrentScreen(url);
        activity.pushInsetsToWeb();
    }
}
