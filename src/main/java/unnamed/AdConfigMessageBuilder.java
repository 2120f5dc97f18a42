/*
 * Subclass of MessageBuilder that adds nothing; all behavior comes from MessageBuilder.
 */
package unnamed;

public final class AdConfigMessageBuilder extends MessageBuilder {
    public AdConfigMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
