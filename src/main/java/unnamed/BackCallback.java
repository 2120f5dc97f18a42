package unnamed;

import com.evletra.docscanner.MainActivity;

public record BackCallback(MainActivity activity) implements Runnable {
    public void run() {
        if (activity.webView.canGoBack()) activity.webView.goBack();
        else activity.finish();
    }
}
