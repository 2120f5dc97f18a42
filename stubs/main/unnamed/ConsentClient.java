// Consent SDK stand-in: the client; status 1 not required, 2 required, 3 obtained.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

public final class ConsentClient {
    public final Object lock = new Object();
    public final ServiceHub hub;
    public final Metrics metrics = new Metrics();
    public boolean requestPending;
    public int status;

    public ConsentClient(ServiceHub hub) {
        this.hub = hub;
    }

    public static final class Metrics {
        private final Queue<Long> times = new ConcurrentLinkedQueue<>();
        public final Supplier<Queue<Long>> requestTimes = () -> times;
    }
}
