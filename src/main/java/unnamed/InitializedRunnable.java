/*
 * Runs AdsManager's banner update and then the rewarded, rewarded-interstitial and interstitial
 * loads, in that order; the kind argument plays no part.
 */
package unnamed;

import android.app.Activity;

/** After init: the banner for the screen, then the full-screen ads preloaded. */
public final class InitializedRunnable implements Runnable {
    final Activity activity;

    public InitializedRunnable(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdsManager.updateBanner(activity);
        AdsManager.loadRewarded(activity);
        AdsManager.loadRewardedInterstitial(activity);
        AdsManager.loadInterstitial(activity);
    }
}
