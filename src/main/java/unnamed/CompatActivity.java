/*
 * Minimal activity base that supplies a saved-state registry, context-available listeners, a
 * single back callback and result launchers. onCreate gives the restored bundle to the registry
 * and runs the listeners before the platform's onCreate. Permission answers are turned into
 * activity results, so both kinds reach the launchers through one path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.ValueCallback;
import java.util.ArrayList;

public class CompatActivity extends Activity implements ContextSource {
    public final Controller savedStateController = new Controller();
    final ArrayList<LifecycleCallback> listeners = new ArrayList<>();
    final ArrayList<ResultLauncher> launchers = new ArrayList<>();
    Runnable backCallback;
    CompatDelegate delegate;

    /**
     * Owns the StateRegistry that onCreate fills and onSaveInstanceState writes to.
     */
    public static final class Controller {
        public final StateRegistry registry = new StateRegistry();
    }

    public final void addContextAvailableListener(LifecycleCallback listener) {
        listeners.add(listener);
    }

    public final CompatDelegate getDelegate() {
        if (delegate == null) delegate = new CompatDelegate(this);
        return delegate;
    }

    public final CompatActivity getBackDispatcher() {
        return this;
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public final void addCallback(Runnable callback, Activity owner) {
        backCallback = callback;
    }

    public final ResultLauncher registerForResult(ValueCallback callback, ResultContract contract) {
        // onActivityResult treats the request code as an index into launchers, and that index is
        // the size passed here, so launchers must never be removed or reordered.
        ResultLauncher launcher = new ResultLauncher(this, launchers.size(), callback, contract);
        launchers.add(launcher);
        return launcher;
    }

    public void onCreate(Bundle bundle) {
        // The restored bundle is stored before the listeners run so they can read it; on a first
        // launch it is null.
        savedStateController.registry.restored = bundle;
        for (LifecycleCallback listener : listeners) listener.onContextAvailable(this);
        super.onCreate(bundle);
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        savedStateController.registry.performSave(bundle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launchers.get(requestCode);
        launcher.callback.onReceiveValue(launcher.contract.parseResult(resultCode, data));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grants) {
        // An empty grants array, as when the dialog is dismissed, counts as cancelled; only the
        // first permission's result is read.
        onActivityResult(requestCode, grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED ? RESULT_OK : RESULT_CANCELED, null);
    }

    public void onBackPressed() {
        // With no callback set, the platform's default back handling runs.
        if (backCallback == null) super.onBackPressed();
        else backCallback.run();
    }
}
