/*
 * Listener that CompatActivity.onCreate runs after storing the restored state.
 */
package unnamed;

public interface LifecycleCallback {
    void onContextAvailable(ContextSource source);
}
