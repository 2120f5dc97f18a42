/*
 * A message holding an endpoint, a version number and a byte payload, with a shared default
 * instance registered when the class loads. parseFrom parses against that default, newBuilder
 * builds from it, and dynamicMethod answers the base class's requests for a new instance, builder,
 * schema, default or a lazily created parser.
 */
package unnamed;

import java.util.Objects;

public final class ClientRequest extends LiteMessage {
    private static final ClientRequest DEFAULT_INSTANCE = new ClientRequest();
    private static volatile MessageParser PARSER;
    /**
     * The payload starts as Bytes.EMPTY and setPayload rejects null, so it is never null.
     */
    private Bytes payload_ = Bytes.EMPTY;
    private int bitField0_;
    private Endpoint endpoint_;
    private int version_;

    static {
        LiteMessage.registerDefaultInstance(ClientRequest.class, DEFAULT_INSTANCE);
    }

    public static ClientRequest parseFrom(Bytes data, ParseRegistry extensionRegistry) {
        return (ClientRequest) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientRequestBuilder newBuilder() {
        return (ClientRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * An unset endpoint reads as the default Endpoint, so callers never get null.
     */
    public final Endpoint getEndpoint() {
        Endpoint endpoint = this.endpoint_;
        if (endpoint == null) {
            endpoint = Endpoint.getDefaultInstance();
        }
        return endpoint;
    }

    public final void setEndpoint(Endpoint value) {
        this.endpoint_ = value;
        // Bit 0 marks the endpoint as set; the version and payload setters leave bitField0_
        // unchanged.
        this.bitField0_ |= 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }

    public final Bytes getPayload() {
        return this.payload_;
    }

    public final void setPayload(Bytes value) {
        Objects.requireNonNull(value);
        this.payload_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ClientRequest();
            case 4:
                return new ClientRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking publishes one parser through the volatile field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientRequest.class) {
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
