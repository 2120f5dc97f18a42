/*
 * Holds one edge-to-edge setup and applies it again on each run through the chosen implementation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class EdgeToEdgeRunnable implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final BarStyle status;
    public final BarStyle nav;
    public final Activity activity;
    public final View view;

    public EdgeToEdgeRunnable(EdgeToEdgeImpl impl, BarStyle status, BarStyle nav, Activity activity, View view) {
        this.impl = impl;
        this.status = status;
        this.nav = nav;
        this.activity = activity;
        this.view = view;
    }

    public void run() {
        // Darkness is tested against the view's current resources on every run, so a theme change
        // that follows a configuration change is picked up.
        boolean statusDark = status.isDark.test(view.getResources());
        impl.setUp(status, nav, activity.getWindow(), view, statusDark, nav.isDark.test(view.getResources()));
    }
}
