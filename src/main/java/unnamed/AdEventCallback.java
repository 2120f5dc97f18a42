/*
 * The constructor ignores both arguments, so instances hold no state and have no methods.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/** AdsManager.adEventListener's type; no ad sends events yet. */
public final class AdEventCallback {
    public AdEventCallback(int kind, MainActivity activity) {}
}
