/*
 * Maps WebView requests for the app-assets host onto path handlers. Only HTTPS requests to that
 * host are handled, and the rest of the path goes to the first entry whose prefix matches.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import java.util.List;

public final class AssetLoader {
    public final int kind;
    public final List<PathHandlerEntry> entries;

    public AssetLoader(int kind, List<PathHandlerEntry> entries) {
        this.kind = kind;
        this.entries = entries;
    }

    public WebResourceResponse shouldInterceptRequest(Uri url) {
        String path = url.getPath();
        // Returning null lets the WebView load every other URL itself.
        if (!"https".equals(url.getScheme()) || !"appassets.androidplatform.net".equals(url.getAuthority())) return null;
        for (PathHandlerEntry entry : entries) {
            // Entries are tried in list order, so an earlier, shorter prefix hides later ones;
            // under prefix "/assets/", the path "/assets/a.css" passes "a.css".
            if (path.startsWith(entry.path)) return entry.handler.handle(path.substring(entry.path.length()));
        }
        return null;
    }
}
