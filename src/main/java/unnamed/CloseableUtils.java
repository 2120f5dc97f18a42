/*
 * Closes c and attaches any close failure to cause as a suppressed exception, so cause stays the
 * primary error.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableUtils {
    public static void closeFinally(Closeable c, Throwable cause) {
        try {
            c.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
