// Ad SDK stand-in: ad formats.
package unnamed;

public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
