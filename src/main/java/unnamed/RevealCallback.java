/*
 * When the WebView reports its visual-state request complete, the activity reveals the page after
 * the splash. The request id is ignored.
 */
package unnamed;

import android.webkit.WebView;
import com.evletra.docscanner.MainActivity;

public final class RevealCallback extends WebView.VisualStateCallback {
    MainActivity activity;

    public RevealCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onComplete(long requestId) {
        activity.revealAfterSplash();
    }
}
