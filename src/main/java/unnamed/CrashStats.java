/*
 * Writes the session and crash counters, plus a reset marker, into a Bundle passed in as Object.
 */
package unnamed;

import android.os.Bundle;

public final class CrashStats implements BundleWriter {
    public final int sessionsWithoutFlags;
    public final int crashesWithoutFlags;

    public CrashStats(int sessionsWithoutFlags, int crashesWithoutFlags) {
        this.sessionsWithoutFlags = sessionsWithoutFlags;
        this.crashesWithoutFlags = crashesWithoutFlags;
    }

    @Override
    public final void populateBundle(Object obj) {
        // A non-Bundle argument fails here with ClassCastException.
        Bundle bundle = (Bundle) obj;

        // A value of -1 in either counter means it is unknown; then nothing is written, not even
        // did_reset.
        if (sessionsWithoutFlags != -1 && crashesWithoutFlags != -1) {
            bundle.putInt("sessions_without_flags", sessionsWithoutFlags);
            bundle.putInt("crashes_without_flags", crashesWithoutFlags);
            // Reading the field makes sure FlagDefaults is initialized
            FlagDefaults flagDefaults = FlagDefaults.INSTANCE;
            if (ConfigManager.instance.state.didReset) {
                bundle.putBoolean("did_reset", true);
            }
        }
    }
}
