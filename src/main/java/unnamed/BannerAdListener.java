/*
 * Only keeps the container; AdsManager.setBannerVisible does the showing, and nothing here ever
 * hides the banner.
 */
package unnamed;

import android.widget.FrameLayout;

/** The banner's ad listener: a loaded ad shows the banner host. */
public final class BannerAdListener {
    final FrameLayout container;

    public BannerAdListener(FrameLayout container) {
        this.container = container;
    }

    public void onAdLoaded() {
        AdsManager.setBannerVisible(container, true);
    }
}
