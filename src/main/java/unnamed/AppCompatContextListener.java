package unnamed;

import com.evletra.docscanner.MainActivity;

public record AppCompatContextListener(MainActivity activity) implements LifecycleCallback {
    public void onContextAvailable(ContextSource source) {
        activity.savedStateController.registry.providers.get("androidx:appcompat").onContextAvailable(source);
    }
}
