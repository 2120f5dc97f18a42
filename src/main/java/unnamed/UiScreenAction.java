/*
 * Records which page is showing, then refreshes the banner for that page.
 */
package unnamed;

import android.app.Activity;

/** Bridge call screenChanged (kind 1): the page's screen, then the banner for it. */
public final class UiScreenAction implements UiCallback {
    final String page;

    public UiScreenAction(int kind, String page) {
        this.page = page;
    }

    @Override
    public void invoke() {
        AdsManager.setCurrentScreen(page);
        // The banner host's context is cast to Activity, so bannerContainer must be set and hosted
        // in an activity.
        AdsManager.updateBanner((Activity) AdsManager.bannerContainer.getContext());
    }
}
