package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Set<String> setOf(String[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    public static List<String> asList(String[] items) {
        return Arrays.asList(items);
    }
}
