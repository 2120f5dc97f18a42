/*
 * Three static helpers, and only isBlank accepts null text.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** String helpers shared by the bridge and the ads code. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank, so "  " gives true.
        return text == null || text.trim().isEmpty();
    }

    public static String removeSuffix(String text, String suffix) {
        // Only one copy is removed, so removeSuffix("a.pdf.pdf", ".pdf") gives "a.pdf".
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** Splits on the first delimiter given, keeping empty parts. */
    public static List<String> split(String text, String[] delimiters) {
        // Pattern.quote makes the delimiter literal, so "a.b" split on "." gives [a, b]. A limit
        // of -1 makes "a,,b," split on "," give [a, , b, ]. The list is fixed-size.
        return Arrays.asList(text.split(Pattern.quote(delimiters[0]), -1));
    }
}
