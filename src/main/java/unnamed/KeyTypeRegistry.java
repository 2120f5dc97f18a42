/*
 * Turns a type URL string into ImmutableBytes using the platform's default charset.
 */
package unnamed;

public final class KeyTypeRegistry {
    public static ImmutableBytes toBytes(String typeUrl) {
        return new ImmutableBytes(typeUrl.getBytes());
    }
}
