/*
 * Lays the window out behind the system bars, picks each bar's scrim color from its BarStyle by
 * darkness, and sets icon contrast. Subclasses change the colors and the cutout handling by API
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeImpl {
    void setUp(BarStyle status, BarStyle nav, Window window, View view, boolean statusDark, boolean navDark) {
        setColors(status, nav, window, statusDark, navDark);
        // Both light-icon flags are cleared first, so a switch to a dark bar removes them; light
        // status icons are set only when the status bar is light.
        view.setSystemUiVisibility(view.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (statusDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                | (navDark || Build.VERSION.SDK_INT < 26 ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
    }

    void setColors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(statusDark ? status.darkScrim : status.lightScrim);
        // Light navigation icons exist only from API 26, so older versions always get the dark
        // scrim, which keeps their white icons readable.
        window.setNavigationBarColor(navDark || Build.VERSION.SDK_INT < 26 ? nav.darkScrim : nav.lightScrim);
    }

    /**
     * Before API 28 the window itself is left unchanged.
     */
    public void applyWindow(Window window) {
    }
}
