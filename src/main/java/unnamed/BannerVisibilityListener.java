/*
 * Single-method callback that receives the banner's new visibility as a boolean.
 */
package unnamed;

public interface BannerVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
