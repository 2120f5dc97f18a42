package unnamed;

import android.app.Activity;
import android.view.View;

public record EdgeToEdgeRunnable(EdgeToEdgeImpl impl, BarStyle status, BarStyle nav, Activity activity, View view)
        implements Runnable {
    public void run() {
        boolean statusDark = status.isDark().test(view.getResources());
        impl.setUp(status, nav, activity.getWindow(), view, statusDark, nav.isDark().test(view.getResources()));
    }
}
