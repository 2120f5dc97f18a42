/*
 * WebChromeClient that sends the page's file-chooser and media-permission requests through
 * MainActivity's launchers, then answers them when MainCallback calls back as a CameraCallback.
 * Only the latest permission request is held, in request.
 */
package unnamed;

import static android.webkit.PermissionRequest.*;

import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.evletra.docscanner.MainActivity;

public final class ChromeClient extends WebChromeClient implements CameraCallback {
    MainActivity activity;
    PermissionRequest request;

    public ChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        if (types.length == 0 || types[0].isEmpty()) types = new String[] {"*/*"};
        // MainCallback kind 9 hands the picked URIs to this callback; returning true tells the
        // WebView that the chooser is handled here.
        activity.fileChooserCallback = callback;
        activity.documentPickerLauncher.launch(types);
        return true;
    }

    public void onPermissionRequest(PermissionRequest request) {
        this.request = request;
        // The first video or audio resource in the request decides: a request for both gets only
        // that one, and a request with neither is denied.
        for (String res : request.getResources()) {
            if (res.equals(RESOURCE_VIDEO_CAPTURE)) {
                activity.requestCameraPermission(res, null, this);
                return;
            }
            if (res.equals(RESOURCE_AUDIO_CAPTURE)) {
                activity.activeCallbacks.put("mic", this);
                activity.microphonePermissionLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            }
        }
        request.deny();
    }

    public void onGranted(String id) {
        // The "mic" id maps back to the audio resource; any other id is granted as the resource
        // name itself, which is what requestCameraPermission was given.
        request.grant(new String[] {id.equals("mic") ? RESOURCE_AUDIO_CAPTURE : id});
    }

    public void onDenied(String id) {
        request.deny();
    }
}
