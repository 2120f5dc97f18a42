/*
 * Wraps a UiCallback as a Runnable so it can be posted. run() only calls the target's invoke, and
 * kind is carried alongside.
 */
package unnamed;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final UiCallback target;

    public UiRunnable(int kind, UiCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        target.invoke();
    }
}
