/*
 * Pairs a type URL's bytes, as KeyTypeRegistry.toBytes makes them, with a parser; neither field
 * changes.
 */
package unnamed;

public final class KeyProtoSerializer {
    public final ImmutableBytes typeUrl;
    public final KeyProtoParser parser;

    public KeyProtoSerializer(ImmutableBytes typeUrl, KeyProtoParser parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }
}
