// Consent SDK stand-in: lazy provider of the consent client.
package unnamed;

public final class LazyProvider {
    final ServiceHub hub;
    private ConsentClient value;

    LazyProvider(ServiceHub hub) {
        this.hub = hub;
    }

    public synchronized ConsentClient get() {
        if (value == null) value = new ConsentClient(hub);
        return value;
    }
}
