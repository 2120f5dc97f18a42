/*
 * Runs one of three activity-bound requests by kind: preloading the rewarded interstitial, closing
 * the activity, or preloading the rewarded ad. Unlisted kinds are ignored.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/** Bridge calls: 0 loadQuietAd, 1 exit, 2 loadRewarded. */
public final class UiSimpleAction implements UiCallback {
    final JsBridge bridge;
    final int kind;

    public UiSimpleAction(JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        // The activity is read from the bridge on every call, so the action targets the bridge's
        // current activity.
        MainActivity a = bridge.activity;
        switch (kind) {
            case 0:
                AdsManager.loadRewardedInterstitial(a);
                break;
            case 1:
                a.finish();
                break;
            case 2:
                AdsManager.loadRewarded(a);
                break;
        }
    }
}
