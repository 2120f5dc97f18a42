package unnamed;

public final class Helpers {
    /* Method numbers start at 1; the switches count from 0. */
    public static int methodIndex(int method) {
        return method - 1;
    }

    public static Object describe(Class type, Object tag) {
        return type.cast(tag);
    }

    public static Object describeField(Class type, Object tag) {
        return type.cast(tag);
    }
}
