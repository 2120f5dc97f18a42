// Ad SDK stand-in: ad request builder.
package unnamed;

public final class ResultHolder {
    public ResultHolder(int kind) {}
}
