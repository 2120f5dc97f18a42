package unnamed;

public class ConfigKeys {
    public final LiteMessage instance;

    public ConfigKeys(LiteMessage defaultInstance) {
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(4, null);
    }

    public final LiteMessage build() {
        return instance;
    }
}
