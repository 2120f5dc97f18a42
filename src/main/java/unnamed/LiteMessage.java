/*
 * Base for messages: a process-wide, concurrent map from class to default instance, plus builder
 * and parser lookups routed through dynamicMethod.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/* dynamicMethod: 4 new instance, 5 new builder, 6 default instance, 7 parser */
public abstract class LiteMessage {
    private static final ConcurrentHashMap<Class, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, LiteMessage instance) {
        // A later registration for the same class replaces the earlier one; an unregistered class
        // gets null from getDefaultInstance.
        DEFAULTS.put(type, instance);
    }

    public static LiteMessage getDefaultInstance(Class type) {
        return DEFAULTS.get(type);
    }

    public static LiteMessage parseMessage(LiteMessage defaultInstance, Bytes data, ParseRegistry registry) {
        // The parser comes from the default instance's method 7; any other return type throws
        // ClassCastException.
        return (LiteMessage) ((MessageParser) defaultInstance.dynamicMethod(7, null)).parse(data, registry);
    }

    public abstract Object dynamicMethod(int method, LiteMessage arg);

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5, null);
    }
}
