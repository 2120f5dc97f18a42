/*
 * Pairs a proto class with its factory; both fields are fixed at construction.
 */
package unnamed;

public final class KeyManagerWrapper {
    public final Class protoClass;
    public final KeyProtoFactory factory;

    public KeyManagerWrapper(Class protoClass, KeyProtoFactory factory) {
        this.protoClass = protoClass;
        this.factory = factory;
    }
}
