/*
 * Holds the three limb arrays of a point's x, y and z coordinates, stored as given.
 */
package unnamed;

public final class ExtendedPointData {
    public final long[] x;
    public final long[] y;
    public final long[] z;

    public ExtendedPointData(long[] x, long[] y, long[] z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
