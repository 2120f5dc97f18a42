// Ad SDK stand-in: ad request builder.
package unnamed;

public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {}
}
