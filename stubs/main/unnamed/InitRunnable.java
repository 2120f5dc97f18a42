// Ad SDK stand-in: off-thread init task.
package unnamed;

public final class InitRunnable implements Runnable {
    final MobileAdsManager manager;

    public InitRunnable(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initializeInternal();
    }
}
