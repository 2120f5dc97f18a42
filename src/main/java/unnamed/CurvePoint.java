package unnamed;

/* Cached form of an extended point: y+x, y-x, a copy of z and t times a curve constant */
public final class CurvePoint extends CurvePointBase {
    public final long[] twoD;
    public CurvePoint(PrecomputationInput pointIn) {
        super(new long[10], new long[10], new long[10]);

        this.twoD = new long[10];

        ExtendedPointData D = (ExtendedPointData) pointIn.point;
        FieldArithmetic.add(this.yPlusX, (long[]) D.y, (long[]) D.x);
        FieldArithmetic.subtract(this.yMinusX, (long[]) D.y, (long[]) D.x);
        System.arraycopy((long[]) D.z, 0, twoD, 0, 10);
        FieldArithmetic.multiply(this.t2d, (long[]) pointIn.t, CurveConstants.D2);
    }

    @Override
    public final void multiplyInto(long[] product, long[] input) {
        FieldArithmetic.multiply(product, input, twoD);
    }
}
