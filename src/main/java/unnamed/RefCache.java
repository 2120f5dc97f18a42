/*
 * Maps string keys to AtomicReference holders, creating each one on first request under the
 * instance lock so every caller asking for a key gets the same holder.
 */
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
            return (AtomicReference) this.refs.get(key);
        }
    }

    public RefCache(int ignored) {
    }
}
