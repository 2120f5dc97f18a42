/*
 * Subclass of MessageBuilder that adds nothing; all behavior comes from MessageBuilder.
 */
package unnamed;

public final class ClientRequestBuilder extends MessageBuilder {
    public ClientRequestBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
