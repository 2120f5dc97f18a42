package unnamed;

public final class PrecomputationInput {
    public final Object point;
    public final Object t;

    public PrecomputationInput(Object point, Object t) {
        this.point = point;
        this.t = t;
    }
}
