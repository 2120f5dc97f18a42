/*
 * Holds a bar's light and dark scrim colors as ARGB ints, plus the predicate EdgeToEdgeRunnable
 * tests with the view's Resources.
 */
package unnamed;

import java.util.function.Predicate;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Predicate isDark;

    public BarStyle(int lightScrim, int darkScrim, Predicate isDark) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.isDark = isDark;
    }
}
