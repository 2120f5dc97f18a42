/*
 * A message type with eight private fields (a bit mask, five ints, a flag and a label) that
 * answers the base class's generic dispatch with an initialization check, schema info, a new
 * instance, a builder, the default instance or a lazily built shared parser. The default instance
 * is registered with the base class when the class loads.
 */
package unnamed;

public final class AdConfigMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final AdConfigMessage DEFAULT_INSTANCE = new AdConfigMessage();
    private int bitField0_;
    private int kind_;
    private int count_;
    private int limit_;
    private int interval_;
    private int version_;
    private boolean enabled_;
    private String label_ = "";

    static {
        LiteMessage.registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new AdConfigMessage();
            case 4:
                return new AdConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and
                // read again inside it, so only one parser is created and published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AdConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
