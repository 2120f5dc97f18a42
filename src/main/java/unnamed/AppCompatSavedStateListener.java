/*
 * When the activity's context becomes available, installs the compat delegate's view factory,
 * consumes the state saved under the appcompat key from the saved-state registry and then runs the
 * delegate's onCreate, in that order.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

public final class AppCompatSavedStateListener implements LifecycleCallback {
    public final MainActivity activity;

    public AppCompatSavedStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ContextSource contextSource) {
        CompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
