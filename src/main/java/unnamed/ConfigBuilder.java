/*
 * A builder that hands its message to the base builder and adds nothing.
 */
package unnamed;

public final class ConfigBuilder extends MessageBuilder {
    public ConfigBuilder(LiteMessage message) {
        super(message);
    }
}
