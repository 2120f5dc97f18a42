package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeImpl {
    void setUp(BarStyle status, BarStyle nav, Window window, View view, boolean statusDark, boolean navDark) {
        setColors(status, nav, window, statusDark, navDark);
        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN; LIGHT_STATUS_BAR; LIGHT_NAVIGATION_BAR (26)
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x2010 | 0x700 | (statusDark ? 0 : 0x2000)
                | (navDark || Build.VERSION.SDK_INT < 26 ? 0 : 0x10));
    }

    void setColors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(statusDark ? status.darkScrim : status.lightScrim);
        window.setNavigationBarColor(navDark || Build.VERSION.SDK_INT < 26 ? nav.darkScrim : nav.lightScrim);
    }

    public void applyWindow(Window window) {
    }
}
