/*
 * Pairs a type URL, held as ImmutableBytes, with a ParametersDeserializer, and both fields are set
 * once.
 */
package unnamed;

public final class ParametersProtoSerializer {
    public final ImmutableBytes typeUrl;
    public final ParametersDeserializer parser;

    public ParametersProtoSerializer(ImmutableBytes typeUrl, ParametersDeserializer parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }
}
