// Ad SDK stand-in: ad request.
package unnamed;

public final class ResultCallback {
    public ResultCallback(ResultHolder builder) {}
}
