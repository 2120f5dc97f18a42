package unnamed;

public final class Validator {
    public static void requireNonNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
