/*
 * Stateless singleton with no members, shared through INSTANCE.
 */
package unnamed;

public final class KeyProtoFactory {
    public static final KeyProtoFactory INSTANCE = new KeyProtoFactory();
}
