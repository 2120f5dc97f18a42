package unnamed;

public final class ClientRequestBuilder extends ConfigKeys {
    public ClientRequestBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
