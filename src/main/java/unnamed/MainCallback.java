/*
 * Handles MainActivity's activity results and window insets, chosen by kind. Permission answers go
 * back to the stored CameraCallback, and a pending WebView file chooser gets the picked URIs.
 * Other results are turned into JSON on ioExecutor and passed to resolveWebCallback under a
 * request id: document saves copy a local file out, file picks copy into the files directory, and
 * image picks become base64 data URIs.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ValueCallback;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.evletra.docscanner.MainActivity;

import java.io.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.*;

/** Activity results by kind; 6 splash condition, 7 insets. */
public final class MainCallback implements ValueCallback, BooleanSupplier, View.OnApplyWindowInsetsListener {
    public final MainActivity activity;
    public final int kind;

    public MainCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean getAsBoolean() {
        // True while the page is not ready, so a condition that polls this keeps waiting until
        // pageReady is set.
        return !activity.pageReady;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat c = WindowInsetsCompat.toWindowInsetsCompat(insets);
        // Bars and cutout are combined so the top inset also covers a notch; the keyboard height
        // is read on its own.
        Insets bars = c.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        activity.safeTopInset = bars.top;
        activity.safeBottomInset = bars.bottom;
        activity.keyboardHeight = c.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        activity.pushInsetsToWeb();
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public final void onReceiveValue(Object v) {
        MainActivity a = activity;
        if (kind == 3 || kind == 8) {
            // Kind 3 answers the microphone and kind 8 the camera; the mic entry is removed either
            // way.
            Object cb = kind == 3 ? a.activeCallbacks.remove("mic") : a.pendingCameraCallback;
            String id = kind == 3 ? "mic" : a.pendingCameraRequestId;
            // Camera state is cleared before the callback runs, so anything the callback registers
            // anew is kept.
            if (kind == 8) {
                a.pendingCameraCallback = null;
                a.pendingCameraRequestId = null;
                a.pendingCameraParams = null;
            }
            // A missing callback, or one of another type, drops the answer silently.
            if (!(cb instanceof CameraCallback)) return;
            if (Boolean.TRUE.equals(v)) ((CameraCallback) cb).onGranted(id);
            else ((CameraCallback) cb).onDenied(id);
            return;
        }
        if (kind == 9 && a.fileChooserCallback != null) {
            List uris = (List) v;
            // An empty pick is reported as null, which the WebView treats as cancelled.
            a.fileChooserCallback.onReceiveValue(uris.isEmpty() ? null : uris.toArray(new Uri[0]));
            a.fileChooserCallback = null;
            return;
        }
        // Kinds 4 and 5 produce no result here.
        if (kind == 4 || kind == 5) return;
        String id = kind == 0 ? "capturePhoto" : kind == 1 ? "pickImages" : kind == 10 ? "pickPhoto" : a.pendingCallbackId;
        // Pending values are read now because the task runs later on ioExecutor, and they may
        // change in the meantime.
        String name = a.pendingDocName, src = a.pendingFilePath;
        boolean one = a.pendingRequestCode == 1;
        a.ioExecutor.execute(() -> {
            JSONObject out;
            try {
                out = result(v, name, src, one);
            } catch (Exception e) {
                // Any failure becomes an {"error": message} object, so the page always gets an
                // answer.
                out = json("error", e.toString());
            }
            a.resolveWebCallback(id, out);
        });
    }

    final JSONObject result(Object v, String name, String src, boolean one) throws IOException {
        MainActivity a = activity;
        if (kind == 2) {
            // For kind 2, v is the created document's URI, or null when cancelled; null skips the
            // copy and reports ok false with no uri.
            if (v != null) pipe(new FileInputStream(UiFileOpAction.file(a, src)), a.getContentResolver().openOutputStream((Uri) v));
            return json("ok", v != null, "uri", v == null ? null : v.toString());
        }
        // v may be a list of URIs, one URI, or TRUE for a photo taken into the cache capture file;
        // any other value yields an empty array.
        List uris = v instanceof List ? (List) v : new ArrayList();
        if (v instanceof Uri) uris.add(v);
        if (Boolean.TRUE.equals(v)) uris.add(Uri.fromFile(new File(a.getCacheDir(), "captures/capture.jpg")));
        JSONArray arr = new JSONArray();
        for (Object o : uris) {
            String n = a.queryDisplayName((Uri) o);
            InputStream in = a.getContentResolver().openInputStream((Uri) o);
            if (kind == 9) {
                File f = new File(a.getFilesDir(), n);
                // A file with the same display name is overwritten; when pendingRequestCode is 1,
                // copying stops after the first file.
                pipe(in, new FileOutputStream(f));
                arr.put(entry(f));
                if (one) break;
            } else {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                pipe(in, b);
                // Each image is read fully into memory; every 3 bytes become 4 base64 characters,
                // with no line breaks.
                arr.put("data:" + MainActivity.getMimeType(n) + ";base64," + Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP));
            }
        }
        return kind == 9 ? json("files", arr) : json("name", name, "images", arr);
    }

    static JSONObject entry(File f) {
        return json("name", f.getName(), "path", f.getAbsolutePath(), "mime", MainActivity.getMimeType(f.getName()));
    }

    static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            // Arguments alternate key and value, and a null value leaves that key out of the
            // object.
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException ignored) {
        }
        return o;
    }

    static void pipe(InputStream in, OutputStream out) throws IOException {
        // Both streams are closed even when copying fails.
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) o.write(buf, 0, n);
        }
    }
}
