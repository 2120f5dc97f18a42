// Ad SDK stand-in: logger.
package unnamed;

import android.util.Log;

public final class AdsLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
