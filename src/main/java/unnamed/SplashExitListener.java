/*
 * onSplashExit removes the system splash view it is handed straight away.
 */
package unnamed;

import android.app.Activity;
import android.window.SplashScreenView;

public final class SplashExitListener {
    public final Activity activity;

    public SplashExitListener(Activity activity) {
        this.activity = activity;
    }

    void onSplashExit(SplashScreenView view) {
        view.remove();
    }
}
