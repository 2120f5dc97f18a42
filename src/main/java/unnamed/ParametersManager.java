/*
 * Pairs a proto class with a ParametersFactory, and both are fixed when the object is built.
 */
package unnamed;

public final class ParametersManager {
    public final Class protoClass;
    public final ParametersFactory factory;

    public ParametersManager(Class protoClass, ParametersFactory factory) {
        this.protoClass = protoClass;
        this.factory = factory;
    }
}
