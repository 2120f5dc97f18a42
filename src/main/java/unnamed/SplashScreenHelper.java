/*
 * Keeps the splash up by blocking drawing. install registers this object on the decor view, and
 * onPreDraw cancels each frame while keep is true. The first time keep is false, it unregisters
 * itself and lets drawing go on. keep must be set before the first frame, or onPreDraw fails on
 * null.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;
import java.util.function.BooleanSupplier;

public class SplashScreenHelper implements ViewTreeObserver.OnPreDrawListener {
    Activity activity;
    BooleanSupplier keep;

    public SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void setKeepOnScreenCondition(BooleanSupplier condition) {
        keep = condition;
    }

    public void setOnExitAnimationListener(SplashExitListener listener) {
    }

    public boolean onPreDraw() {
        if (keep.getAsBoolean()) return false;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
