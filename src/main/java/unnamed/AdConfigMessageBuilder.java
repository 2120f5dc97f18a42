package unnamed;

public final class AdConfigMessageBuilder extends ConfigKeys {
    public AdConfigMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
