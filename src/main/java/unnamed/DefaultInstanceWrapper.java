package unnamed;

public final class DefaultInstanceWrapper extends ConfigKeys {
    public DefaultInstanceWrapper(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
