/*
 * The script and its origins live in the WebView's tag. A second addDocumentStartScript call
 * replaces the first, along with anything else kept in the tag.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import java.util.Set;

/** One script a WebView (its tag), run by PageClient.onPageStarted. */
public final class ScriptInjector {
    public static void addDocumentStartScript(WebView webView, String script, Set origins) {
        webView.setTag(new Object[] {script, origins});
    }

    static void runScripts(WebView webView, String url) {
        Object[] s = (Object[]) webView.getTag();
        Uri uri = Uri.parse(url);
        // The origin is the scheme and authority joined by ://, with any port included. It must
        // match a set entry exactly, and a null tag runs nothing.
        if (s != null && ((Set) s[1]).contains(uri.getScheme() + "://" + uri.getAuthority())) {
            webView.evaluateJavascript((String) s[0], null);
        }
    }
}
