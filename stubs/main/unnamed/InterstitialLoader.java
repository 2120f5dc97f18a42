// Ad SDK stand-in: interstitial loader. No ad server: nothing loads.
package unnamed;

import android.app.Activity;

public final class InterstitialLoader {
    public static void load(Activity activity, String unitId, AdRequest request, InterstitialListener callback) {}
}
