/*
 * Single-method callback that receives a primitive boolean result.
 */
package unnamed;

public interface BoolCallback {
    void onResult(boolean value);
}
