/*
 * Runs one MainActivity action chosen by kind when executed. Any kind other than 4 or 5 calls
 * revealAfterSplash, not just kinds 2 and 3.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/** Kinds 2, 3: fallback reveals; 4: the splash goes; 5: insets again. */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void run() {
        // Kind 4 only sets pageReady and does nothing else.
        if (kind == 4) activity.pageReady = true;
        else if (kind == 5) activity.pushInsetsToWeb();
        else activity.revealAfterSplash();
    }
}
