/*
 * Receives a boxed Boolean; InitListener passes Boolean.TRUE on completion.
 */
package unnamed;

/** Told whether ads were initialized. */
public interface InitCallback {
    void onResult(Boolean initialized);
}
