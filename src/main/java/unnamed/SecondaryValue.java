/*
 * Declares an empty final class, which declares no members and cannot be subclassed.
 */
package unnamed;

public final class SecondaryValue {
}
