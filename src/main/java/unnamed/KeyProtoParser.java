/*
 * Stateless singleton with no members, shared through INSTANCE.
 */
package unnamed;

public final class KeyProtoParser {
    public static final KeyProtoParser INSTANCE = new KeyProtoParser();
}
