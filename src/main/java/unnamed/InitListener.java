/*
 * Handles the completion of ads initialization: the callback hears TRUE first, and then the
 * after-init work goes to the UI thread.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

import java.util.Map;

/** Ads initialized: answers the caller, then the after-init work on the UI thread. */
public final class InitListener {
    final InitCallback callback;
    final MainActivity activity;

    public InitListener(InitCallback callback, MainActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void onInitializationComplete(Map<String, Object> status) {
        callback.onResult(Boolean.TRUE);
        // runOnUiThread runs it at once when already on the UI thread, and otherwise posts it
        // there.
        activity.runOnUiThread(new InitializedRunnable(activity, 0));
    }
}
