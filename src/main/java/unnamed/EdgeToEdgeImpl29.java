/*
 * From API 29 both bars are transparent; the system keeps its own scrim behind the navigation bar
 * but not behind the status bar.
 */
package unnamed;

import android.view.Window;

public class EdgeToEdgeImpl29 extends EdgeToEdgeImpl28 {
    void setColors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
