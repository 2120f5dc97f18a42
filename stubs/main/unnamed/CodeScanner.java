// Stand-in for the code scanner (camera + ML service, not served here): a scan finds nothing (cancelled)
// unless a test's own call sets nextCode.
package unnamed;

import android.app.Activity;
import android.webkit.ValueCallback;

public final class CodeScanner {
    public static String nextCode;

    public static void scan(Activity activity, ValueCallback<String> onResult) {
        String code = nextCode;
        nextCode = null;
        onResult.onReceiveValue(code);
    }
}
