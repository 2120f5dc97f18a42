package unnamed;

import com.evletra.docscanner.MainActivity;

public final class AppCompatSavedStateListener implements LifecycleCallback {
    public final MainActivity activity;

    public AppCompatSavedStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ContextSource contextSource) {
        MainActivity mainActivity = this.activity;
        CompatDelegate delegate = mainActivity.getDelegate();
        delegate.installViewFactory();
        ((StateRegistry) mainActivity.savedStateController.registry).consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
