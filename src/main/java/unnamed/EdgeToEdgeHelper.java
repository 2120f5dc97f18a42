/*
 * Holds the default scrim colors as ARGB ints and a mutable static slot for the implementation.
 */
package unnamed;

public final class EdgeToEdgeHelper {
    public static final int defaultLightScrim = 0xe6ffffff;
    public static final int defaultDarkScrim = 0x801b1b1b;
    public static EdgeToEdgeImpl impl;
}
