/*
 * Starts MainActivity under Robolectric, takes the WebView's "AndroidNative" bridge and waits out
 * startup work. result turns the last script sent to the page into the JSON a call resolved with.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;

/** The started app for the bridge tests: its bridge, and what the page receives. */
final class StartedApp {
    final MainActivity activity;
    final JsBridge bridge;

    StartedApp() throws Exception {
        // FileProvider caches its roots for the process; each test has a files dir of its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("AndroidNative");
        // The hub's executor is single-threaded, so once this empty task ends all work queued
        // before it has run.
        ServiceHub.getInstance(activity).executor.submit(() -> { }).get(); // the consent answer and its banner update
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the io work, runs the posted script and returns what the page got as id. */
    JSONObject result(String id) throws Exception {
        activity.ioExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        String s = shadowOf(activity.webView).getLastEvaluatedJavascript(), head = JSONObject.quote(id) + ",";
        // The text after "id", up to the last character is a JSON string, whose content is parsed
        // again as the object.
        return new JSONObject((String) new JSONTokener(s.substring(s.indexOf(head) + head.length(), s.length() - 1)).nextValue());
    }
}
