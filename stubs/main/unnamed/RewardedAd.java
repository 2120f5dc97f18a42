// Ad SDK stand-in: rewarded ad. No ad server: nothing loads; show: watched to the end.
package unnamed;

import android.app.Activity;

public class RewardedAd {
    public static void load(Activity activity, String unitId, AdRequest request, RewardedListener callback) {}

    public void show(Activity activity, BoolCallback onDone) {
        onDone.onResult(true);
    }
}
