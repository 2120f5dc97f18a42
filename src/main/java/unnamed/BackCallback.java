/*
 * Back handler for MainActivity: goes back through the WebView's history, and finishes the
 * activity only when no earlier page remains.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

public final class BackCallback implements Runnable {
    public final MainActivity activity;

    public BackCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.webView.canGoBack()) activity.webView.goBack();
        else activity.finish();
    }
}
