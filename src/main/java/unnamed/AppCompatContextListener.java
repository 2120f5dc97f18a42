/*
 * Passes the context-available event to the saved-state provider keyed "androidx:appcompat", so
 * that provider must be registered before CompatActivity.onCreate runs its listeners.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

public final class AppCompatContextListener implements LifecycleCallback {
    public final MainActivity activity;

    public AppCompatContextListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(ContextSource source) {
        activity.savedStateController.registry.providers.get("androidx:appcompat").onContextAvailable(source);
    }
}
