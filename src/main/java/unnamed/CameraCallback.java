/*
 * Each answer carries the id that MainCallback passes on, such as "mic".
 */
package unnamed;

/** Answer to MainActivity.requestCameraPermission. */
public interface CameraCallback {
    void onGranted(String requestId);

    void onDenied(String requestId);
}
