/*
 * Hands a stored file to another app. Kind 0 opens the system save-document picker, and kind 1
 * offers the file through a share chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

/** exportFile (kind 0) and shareImage (kind 1). */
public final class UiShareAction implements UiCallback {
    public final JsBridge bridge;
    public final String a, b, c, d;
    public final int kind;

    public UiShareAction(JsBridge bridge, String a, String b, String c, String d, int kind) {
        this.bridge = bridge;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        MainActivity act = bridge.activity;
        // The picker answers asynchronously, so the path, name, MIME type and callback id are
        // parked on the activity first, for the code that handles that answer.
        if (kind == 0) {
            act.pendingFilePath = a;
            act.pendingDocName = b;
            act.pendingMimeType = c;
            act.pendingCallbackId = d;
            act.fallbackMimeType.mimeType = c;
            act.saveDocumentLauncher.launch(b);
            return;
        }
        // The fourth argument becomes the display name carried by the content URI. The read-grant
        // flag lets the chosen app open the file.
        Uri uri = FileProvider.getUriForFile(act, "com.evletra.docscanner.fileprovider", UiFileOpAction.file(act, a), b);
        Intent send = new Intent(Intent.ACTION_SEND).setType(c).putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, d).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(Intent.createChooser(send, null));
    }
}
