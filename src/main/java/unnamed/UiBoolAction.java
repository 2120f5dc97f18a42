/*
 * Applies one window or ad setting from the bridge, picked by kind. The second constructor fixes
 * kind 3 and reuses value as the light-status-bar flag.
 */
package unnamed;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import com.evletra.docscanner.MainActivity;

/** Bridge calls: 1 banner(show), 2 setSecure(secure), 3 setStatusBar(color, light). */
public final class UiBoolAction implements UiCallback {
    final JsBridge bridge;
    final boolean value;
    final int kind;
    String color;

    public UiBoolAction(JsBridge bridge, boolean value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    public UiBoolAction(JsBridge bridge, String color, boolean light) {
        this(bridge, light, 3);
        this.color = color;
    }

    @Override
    public void invoke() {
        MainActivity a = bridge.activity;
        Window w = a.getWindow();
        switch (kind) {
            case 1:
                // The flag is stored before updateBanner runs, so that call sees the new value.
                AdsManager.bannerEnabled = value;
                AdsManager.updateBanner(a);
                break;
            case 2:
                // The choice is saved in private preferences under "secure" first, then applied at
                // once.
                a.getSharedPreferences("snapdoc.privacy", Context.MODE_PRIVATE).edit().putBoolean("secure", value).apply();
                // The mask limits the change to FLAG_SECURE, so passing 0 clears only that flag.
                w.setFlags(value ? FLAG_SECURE : 0, FLAG_SECURE);
                break;
            case 3:
                // Color.parseColor throws IllegalArgumentException on text it does not accept,
                // such as "#12345". In that case the status bar appearance below is not changed.
                w.setStatusBarColor(Color.parseColor(color));
                if (Build.VERSION.SDK_INT >= 30) {
                    int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                    // On API 30 and up, the mask confines the change to the light-status-bar bit.
                    w.getInsetsController().setSystemBarsAppearance(value ? light : 0, light);
                } else {
                    View d = w.getDecorView();
                    // Older versions clear the light flag, then set it back only when light is
                    // asked for. Other visibility flags stay as they were.
                    int flags = d.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    d.setSystemUiVisibility(value ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
                }
                break;
        }
    }
}
