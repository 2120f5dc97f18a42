package unnamed;

public final class ExtendedPointData {
    public final Object x;
    public final Object y;
    public final Object z;

    public ExtendedPointData(Object x, Object y, Object z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
