/*
 * Measures how long a load takes. onLoadStarted records the elapsed-realtime start under the
 * tracker's key in the shared registry, and onLoadFinished removes that start and stores the
 * elapsed time under the request id. Calls must come in that order; a finish with no recorded
 * start does nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class LatencyTracker implements LoadStartListener, LoadEndListener {
    public final String key;
    public final SystemClockSource clock;
    public final TimingRegistry timings;
    public final AdRequestInfo request;

    public LatencyTracker(SystemClockSource clockSource, TimingRegistry timingRegistry, AdRequestInfo requestInfo, String key) {
        this.clock = clockSource;
        this.timings = timingRegistry;
        this.request = requestInfo;
        this.key = key;
    }

    @Override
    public final void onLoadFinished() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String requestId = this.request.requestId;
        TimingRegistry registry = this.timings;
        ConcurrentHashMap startTimes = registry.startTimes;
        Long start = (Long) startTimes.get(this.key);
        // The start is removed once used, so a second finish for the same key is ignored; a start
        // at 10,000 ms and a finish at 10,450 ms store 450.
        if (start == null) {
            return;
        }
        startTimes.remove(this.key);
        registry.durations.put(requestId, elapsedRealtime - start);
    }

    @Override
    public final void onLoadStarted() {
        this.timings.startTimes.put(this.key, SystemClock.elapsedRealtime());
    }
}
