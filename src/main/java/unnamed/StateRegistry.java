/*
 * Keeps providers by key and hands back restored state at most once per key. restored is null
 * until it is assigned, and while it is null every lookup gives null.
 */
package unnamed;

import android.os.Bundle;
import java.util.HashMap;

public final class StateRegistry {
    final HashMap<String, LifecycleCallback> providers = new HashMap<>();
    Bundle restored;

    public void registerProvider(String key, LifecycleCallback provider) {
        // A second provider under the same key replaces the first.
        providers.put(key, provider);
    }

    public Bundle consumeRestoredState(String key) {
        Bundle state = restored == null ? null : restored.getBundle(key);
        // The bundle is removed once read, so a second call with that key gives null.
        if (state != null) restored.remove(key);
        return state;
    }

    void performSave(Bundle bundle) {
        // the delegate keeps no state: an empty Bundle per key
        for (String key : providers.keySet()) bundle.putBundle(key, new Bundle());
    }
}
