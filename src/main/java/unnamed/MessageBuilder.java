/*
 * Wraps the object that dynamicMethod(4, null) returns for a default instance, and build returns
 * that same object on every call.
 */
package unnamed;

public class MessageBuilder {
    public final LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(4, null);
    }

    public final LiteMessage build() {
        return instance;
    }
}
