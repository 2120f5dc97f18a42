package unnamed;

import com.evletra.docscanner.MainActivity;

public record MainArgRunnable(int kind, MainActivity activity, String script) implements Runnable {
    public void run() {
        activity.webView.evaluateJavascript(script, null);
    }
}
