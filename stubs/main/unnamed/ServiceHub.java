// Consent SDK stand-in: service hub: its executor and the consent client.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceHub {
    private static ServiceHub instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LazyProvider provider = new LazyProvider(this);

    public static synchronized ServiceHub getInstance(Context context) {
        if (instance == null) instance = new ServiceHub();
        return instance;
    }
}
