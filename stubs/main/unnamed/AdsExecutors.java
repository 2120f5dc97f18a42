// Ad SDK stand-in: executors.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newCachedThreadPool(), serial = Executors.newSingleThreadExecutor();
}
