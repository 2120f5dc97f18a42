/*
 * Serves files from the app's assets for AssetLoader, with the MIME type guessed from the file
 * name.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceResponse;
import java.io.IOException;
import java.net.URLConnection;

public final class AssetsHandler {
    public final Context context;

    public AssetsHandler(Context context) {
        this.context = context;
    }

    WebResourceResponse handle(String path) {
        String mime = URLConnection.guessContentTypeFromName(path);
        // A name with no known extension, such as "LICENSE", gets text/plain.
        if (mime == null) mime = "text/plain";
        try {
            return new WebResourceResponse(mime, null, 200, "OK", null, context.getAssets().open(path));
        } catch (IOException e) {
            // A missing asset still yields a response, a 404 with no body, so the WebView does not
            // fetch the URL over the network.
            return new WebResourceResponse(mime, null, 404, "Not Found", null, null);
        }
    }
}
