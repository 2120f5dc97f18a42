/*
 * Stateless singleton with no members, shared through INSTANCE.
 */
package unnamed;

public final class FlagDefaults {
    public static final FlagDefaults INSTANCE = new FlagDefaults();
}
