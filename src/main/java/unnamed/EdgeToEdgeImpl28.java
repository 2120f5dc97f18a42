/*
 * From API 28, lets content draw into short-edge display cutouts.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeImpl28 extends EdgeToEdgeImpl {
    int cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

    public void applyWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = cutoutMode;
        // setAttributes is what makes the window apply the changed cutout mode.
        window.setAttributes(params);
    }
}
