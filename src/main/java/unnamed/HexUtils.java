/*
 * Lowercase hexadecimal digits, indexed by nibble value 0 to 15.
 */
package unnamed;

public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
