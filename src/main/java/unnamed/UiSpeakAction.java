/*
 * Performs document and speech requests by kind: saving a file to a shared folder, sharing a file,
 * turning images into a text file, and speaking text. invoke hands this object, as a Callable, to
 * the shared run helper. The first speak instead creates the shared TextToSpeech engine and defers
 * the work to onInit. The same object then listens for utterance progress and resolves the web
 * callback whose id was passed as the utterance id.
 */
package unnamed;

import static unnamed.UiFileOpAction.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.speech.tts.*;
import android.text.TextUtils;
import android.widget.Toast;

import com.evletra.docscanner.MainActivity;

import java.io.*;
import java.util.*;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Kinds: 0 pdfSave, 1 pdfShare, 2 speak, 3 ocr (arguments as JsBridge passes them). */
public final class UiSpeakAction extends UtteranceProgressListener implements UiCallback, Callable<Map<String, ?>>, TextToSpeech.OnInitListener {
    final int kind;
    final JsBridge bridge;
    final String a, b, c;

    public UiSpeakAction(int kind, JsBridge bridge, String a, String b, String c) {
        this.kind = kind;
        this.bridge = bridge;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void invoke() {
        if (kind == 2 && SpeechHolder.tts == null) {
            SpeechHolder.tts = new TextToSpeech(bridge.activity.getApplicationContext(), this); // speaks once ready
        } else {
            // The array picks the task name by kind, with speech using its utterance id c instead.
            // The last argument is true exactly for the kinds whose call() returns a map.
            run(bridge.activity, new String[]{"pdfSave", "pdfShare", c, "ocr"}[kind], this, kind == 0 || kind == 3);
        }
    }

    @Override
    public void onInit(int status) {
        // A failed start leaves ready false while tts stays non-null, so later speak requests skip
        // creation and fail in call().
        SpeechHolder.ready = status == TextToSpeech.SUCCESS;
        run(bridge.activity, c, this, false);
    }

    @Override
    public Map<String, ?> call() throws Exception {
        MainActivity act = bridge.activity;
        if (kind == 0) {
            String where = save(act, in(act, a), "Snapdoc", c);
            // Posted to the UI thread so the toast shows whichever thread runs call().
            act.runOnUiThread(() -> Toast.makeText(act, b, Toast.LENGTH_SHORT).show());
            return Map.of("path", where);
        }
        if (kind == 1) {
            File f = in(act, b);
            share(act, new Intent(Intent.ACTION_SEND).setType(MainActivity.getMimeType(f.getName()))
                    .putExtra(Intent.EXTRA_STREAM, uri(act, f)).putExtra(Intent.EXTRA_TEXT, c), a);
            return null;
        }
        if (kind == 3) {
            ArrayList<String> texts = new ArrayList<>();
            // Images are recognized in order. Two pages reading A and B give "A\n\nB".
            for (Bitmap p : pictures(b)) texts.add(TextRecognizer.process(p));
            String text = TextUtils.join("\n\n", texts);
            File o = out(act, c);
            try (OutputStream os = new FileOutputStream(o)) {
                os.write(text.getBytes("UTF-8"));
            }
            return Map.of("name", a, "text", text, "path", o.getPath());
        }
        // A speak that arrives after the engine was created but before onInit has set ready also
        // ends here.
        if (!SpeechHolder.ready) throw new IllegalStateException("speech not ready");
        TextToSpeech tts = SpeechHolder.tts;
        if (!StringUtils.isBlank(b)) tts.setLanguage(Locale.forLanguageTag(b));
        tts.setOnUtteranceProgressListener(this);
        // QUEUE_FLUSH drops any speech still queued. c is the utterance id handed back to onDone
        // and onError.
        tts.speak(a, TextToSpeech.QUEUE_FLUSH, null, c);
        return null;
    }

    @Override
    public void onStart(String id) {
    }

    @Override
    public void onDone(String id) {
        // id is the utterance id given to speak, so this resolves the page's callback for that
        // request.
        bridge.activity.resolveWebCallback(id, new JSONObject(Map.of("done", true)));
    }

    @Override
    public void onError(String id) {
        bridge.activity.resolveWebCallback(id, new JSONObject(Map.of("error", "speech failed")));
    }
}
