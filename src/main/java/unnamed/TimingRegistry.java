/*
 * Two thread-safe maps from a string key to a long, named for start times and durations.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TimingRegistry {
    public final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> durations = new ConcurrentHashMap<>();
}
