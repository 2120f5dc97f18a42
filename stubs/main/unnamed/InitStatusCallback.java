// Ad SDK stand-in: init status callback.
package unnamed;

public final class InitStatusCallback {
    public InitStatusCallback(int kind, MobileAdsManager manager) {}
}
