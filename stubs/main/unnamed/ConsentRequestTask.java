// Consent SDK stand-in: the request, run on the hub's executor: consent obtained, listener told on the UI thread.
package unnamed;

import android.app.Activity;

public final class ConsentRequestTask implements Runnable {
    final ServiceHub hub;
    final Activity activity;
    final Runnable onSuccess;

    public ConsentRequestTask(ServiceHub hub, Activity activity, ConsentParams params, Runnable onSuccess,
            Runnable onFailure, int source, boolean debug) {
        this.hub = hub;
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentClient client = (ConsentClient) hub.provider.get();
        synchronized (client.lock) {
            client.status = 3;
            client.requestPending = false;
        }
        activity.runOnUiThread(onSuccess);
    }
}
