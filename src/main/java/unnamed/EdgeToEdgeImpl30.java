/*
 * From API 30, content may draw into cutouts on every edge.
 */
package unnamed;

import android.view.WindowManager;

public class EdgeToEdgeImpl30 extends EdgeToEdgeImpl29 {
    public EdgeToEdgeImpl30() {
        cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
