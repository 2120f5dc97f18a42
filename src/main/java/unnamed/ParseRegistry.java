/*
 * An empty class that MessageParser.parse takes as its second argument.
 */
package unnamed;

public final class ParseRegistry {
}
