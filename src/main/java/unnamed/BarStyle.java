package unnamed;

import java.util.function.Predicate;

public record BarStyle(int lightScrim, int darkScrim, Predicate isDark) {
}
