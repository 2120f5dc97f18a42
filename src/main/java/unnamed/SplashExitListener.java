package unnamed;

import android.app.Activity;
import android.window.SplashScreenView;

public record SplashExitListener(Activity activity) {
    void onSplashExit(SplashScreenView view) {
        view.remove();
    }
}
