/*
 * Callback that is given an untyped bundle object to fill in.
 */
package unnamed;

public interface BundleWriter {
    void populateBundle(Object bundle);
}
