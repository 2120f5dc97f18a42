/*
 * Single-method callback that signals a load has started.
 */
package unnamed;

public interface LoadStartListener {
    void onLoadStarted();
}
