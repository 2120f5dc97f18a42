/*
 * Pairs an ExtendedPointData with a long array t, and both fields are set once.
 */
package unnamed;

public final class PrecomputationInput {
    public final ExtendedPointData point;
    public final long[] t;

    public PrecomputationInput(ExtendedPointData point, long[] t) {
        this.point = point;
        this.t = t;
    }
}
