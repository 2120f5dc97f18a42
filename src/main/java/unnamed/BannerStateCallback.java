/*
 * Stores the new visibility in activity.adOn and then calls pushInsetsToWeb, in that order, so the
 * push comes after the flag has changed.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/** Banner shown or hidden: the page's insets follow. */
public final class BannerStateCallback implements BannerVisibilityListener {
    final MainActivity activity;

    public BannerStateCallback(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        activity.adOn = visible;
        activity.pushInsetsToWeb();
    }
}
