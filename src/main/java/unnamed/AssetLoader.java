package unnamed;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import java.util.List;

public record AssetLoader(int kind, List<PathHandlerEntry> entries) {
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        String path = url.getPath();
        if (!"https".equals(url.getScheme()) || !"appassets.androidplatform.net".equals(url.getAuthority())) return null;
        for (PathHandlerEntry entry : entries) {
            if (path.startsWith(entry.path())) return entry.handler().handle(path.substring(entry.path().length()));
        }
        return null;
    }
}
