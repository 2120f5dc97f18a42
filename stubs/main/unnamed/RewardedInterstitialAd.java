// Ad SDK stand-in: rewarded interstitial ad. No ad server: nothing loads; show: watched to the end.
package unnamed;

import android.app.Activity;

public class RewardedInterstitialAd {
    public static void load(Activity activity, String unitId, AdRequest request, RewardedInterstitialListener callback) {}

    public void show(Activity activity, BoolCallback onDone) {
        onDone.onResult(true);
    }
}
