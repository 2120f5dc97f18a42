package unnamed;

/* Cached form of an extended point: y+x, y-x, a copy of z and t times a curve constant */
public final class CurvePoint extends CurvePointBase {
    public final long[] z;
    public CurvePoint(PrecomputationInput pointIn) {
        super(new long[10], new long[10], new long[10]);

        this.z = new long[10];

        ExtendedPointData point = pointIn.point;
        FieldArithmetic.add(this.yPlusX, point.y, point.x);
        FieldArithmetic.subtract(this.yMinusX, point.y, point.x);
        System.arraycopy(point.z, 0, z, 0, 10);
        FieldArithmetic.multiply(this.t2d, pointIn.t, CurveConstants.D2);
    }

    @Override
    public final void multiplyInto(long[] product, long[] input) {
        FieldArithmetic.multiply(product, input, z);
    }
}
