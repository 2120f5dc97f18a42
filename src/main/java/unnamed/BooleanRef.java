/*
 * Mutable public field, false until set, with no synchronization of its own.
 */
package unnamed;

/** A boolean that a callback sets and its caller reads back. */
public final class BooleanRef {
    public boolean value;
}
