// Ad SDK stand-in: init-thread flags, both off.
package unnamed;

import java.util.function.Supplier;

public final class InitThreadFlags {
    public static final Supplier<Boolean> onBackgroundThread = () -> false, onExecutor = () -> false;
}
