/*
 * Five prefix kinds, and each constant's label is the same string as its name().
 */
package unnamed;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public final String label = name();
}
