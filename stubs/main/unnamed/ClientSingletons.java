// Ad SDK stand-in: client singletons (its flag store).
package unnamed;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final AdsFlags flags = new AdsFlags();
}
