/*
 * Subclass of MessageBuilder that adds nothing; all behavior comes from MessageBuilder.
 */
package unnamed;

public final class DeviceSettingsMessageBuilder extends MessageBuilder {
    public DeviceSettingsMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
