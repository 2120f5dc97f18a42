/*
 * Puts the loaded ad into AdsManager's static slot and clears its loading flag.
 */
package unnamed;

/** Load callback: keeps the loaded ad in AdsManager. */
public final class InterstitialListener {
    public void onAdLoaded(InterstitialAd ad) {
        AdsManager.interstitialAd = ad;
        AdsManager.interstitialLoading = false;
    }
}
