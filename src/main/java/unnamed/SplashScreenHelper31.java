/*
 * Unlike the base class, whose exit hook does nothing, it passes the listener's onSplashExit to
 * the activity's system splash screen. That splash screen requires API 31.
 */
package unnamed;

import android.app.Activity;

public final class SplashScreenHelper31 extends SplashScreenHelper {
    public SplashScreenHelper31(Activity activity) {
        super(activity);
    }

    public void setOnExitAnimationListener(SplashExitListener listener) {
        activity.getSplashScreen().setOnExitAnimationListener(listener::onSplashExit);
    }
}
