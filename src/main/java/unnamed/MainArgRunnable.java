package unnamed;

import com.evletra.docscanner.MainActivity;

public final class MainArgRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String script;

    public MainArgRunnable(int kind, MainActivity activity, String script) {
        this.kind = kind;
        this.activity = activity;
        this.script = script;
    }

    public void run() {
        activity.webView.evaluateJavascript(script, null);
    }
}
