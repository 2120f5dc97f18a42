/*
 * A memberless class exposed through one shared INSTANCE field.
 */
package unnamed;

public final class ParametersFactory {
    public static final ParametersFactory INSTANCE = new ParametersFactory();
}
