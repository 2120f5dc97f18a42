/*
 * When run, executes a fixed script in the activity's WebView and drops the result. kind is stored
 * but never changes what run does.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

public final class ScriptRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String script;

    public ScriptRunnable(int kind, MainActivity activity, String script) {
        this.kind = kind;
        this.activity = activity;
        this.script = script;
    }

    public void run() {
        activity.webView.evaluateJavascript(script, null);
    }
}
