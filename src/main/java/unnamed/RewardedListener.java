/*
 * Also clears AdsManager.rewardedLoading right after the ad is stored.
 */
package unnamed;

/** Load callback: keeps the loaded ad in AdsManager. */
public final class RewardedListener {
    public void onAdLoaded(RewardedAd ad) {
        AdsManager.rewardedAd = ad;
        AdsManager.rewardedLoading = false;
    }
}
