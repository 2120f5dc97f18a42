/*
 * Starts one request under a fixed request code. Kinds below 3, and kind 6, ask for the single
 * permission named by input. Every other kind starts the Intent the contract builds, and the
 * callback is only stored here.
 */
package unnamed;

import android.app.Activity;
import android.webkit.ValueCallback;

public final class ResultLauncher {
    public final Activity activity;
    public final int code;
    public final ValueCallback callback;
    public final ResultContract contract;

    public ResultLauncher(Activity activity, int code, ValueCallback callback, ResultContract contract) {
        this.activity = activity;
        this.code = code;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(Object input) {
        if (contract.kind < 3 || contract.kind == 6) activity.requestPermissions(new String[] {(String) input}, code);
        else activity.startActivityForResult(contract.createIntent(input), code);
    }
}
