/*
 * A memberless class exposed through one shared INSTANCE field.
 */
package unnamed;

public final class ParametersDeserializer {
    public static final ParametersDeserializer INSTANCE = new ParametersDeserializer();
}
