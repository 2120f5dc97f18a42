/*
 * The same call also clears rewardedInterstitialLoading, so the ad stops being marked as loading.
 */
package unnamed;

/** Load callback: keeps the loaded ad in AdsManager. */
public final class RewardedInterstitialListener {
    public void onAdLoaded(RewardedInterstitialAd ad) {
        AdsManager.rewardedInterstitialAd = ad;
        AdsManager.rewardedInterstitialLoading = false;
    }
}
