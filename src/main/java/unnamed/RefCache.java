package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class RefCache {
    public HashMap refs;

    public RefCache() {
        refs = new HashMap();
    }

    public AtomicReference getOrCreateRef(String key) {
        synchronized (this) {
            if (!this.refs.containsKey(key)) {
                this.refs.put(key, new AtomicReference());
            }
            AtomicReference ref = (AtomicReference) this.refs.get(key);
            return ref;
        }
    }

    public RefCache(int ignored) {
    }
}
