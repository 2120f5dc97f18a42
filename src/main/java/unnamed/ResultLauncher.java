package unnamed;

import android.app.Activity;
import android.webkit.ValueCallback;

public record ResultLauncher(Activity activity, int code, ValueCallback callback, ResultContract contract) {
    public void launch(Object input) {
        if (contract.kind < 3 || contract.kind == 6) activity.requestPermissions(new String[] {(String) input}, code);
        else activity.startActivityForResult(contract.createIntent(input), code);
    }
}
