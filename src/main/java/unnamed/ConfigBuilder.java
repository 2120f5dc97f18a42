package unnamed;

public final class ConfigBuilder extends ConfigKeys {
    public ConfigBuilder(LiteMessage message) {
        super(message);
    }
}
