/*
 * Runs once the consent request has finished and calls AdsManager.initialize with the activity, a
 * ConsentInfo over the same ConsentClient, and the caller's InitCallback.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/** Takes the consent request's answer (success or failure alike) to the ads. */
public final class ConsentListener implements Runnable {
    final MainActivity activity;
    final ConsentClient consent;
    final InitCallback callback;

    public ConsentListener(MainActivity activity, ConsentClient consent, InitCallback callback) {
        this.activity = activity;
        this.consent = consent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new ConsentInfo is made on each run; it reads the client's status only when asked.
        AdsManager.initialize(activity, new ConsentInfo(consent), callback);
    }
}
