// Ad SDK stand-in: interstitial ad.
package unnamed;

import android.app.Activity;

public class InterstitialAd {
    public void show(Activity activity) {}
}
