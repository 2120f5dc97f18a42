/*
 * Holds three precomputed limb arrays for a point; subclasses define how to multiply into a
 * product array.
 */
package unnamed;

public abstract class CurvePointBase {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] t2d;

    public CurvePointBase(long[] yPlusX, long[] yMinusX, long[] t2d) {
        this.yPlusX = yPlusX;
        this.yMinusX = yMinusX;
        this.t2d = t2d;
    }

    public abstract void multiplyInto(long[] product, long[] input);
}
