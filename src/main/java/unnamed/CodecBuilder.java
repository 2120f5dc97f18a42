/*
 * Static helpers for building tag objects; finish and build return their argument unchanged.
 */
package unnamed;

public final class CodecBuilder {
    public static Object annotate(Class type, Object tag) {
        // Throws ClassCastException when tag is not an instance of type.
        return type.cast(tag);
    }

    public static Object withTag(Object tag, int number) {
        // A FieldTag input yields a new FieldTag; anything else, null included, yields a
        // ProtoTagImpl.
        return tag instanceof FieldTag ? new FieldTag(number) : new ProtoTagImpl(number);
    }

    public static Object withFieldTag(Object tag, int number) {
        return new FieldTagImpl(number);
    }

    public static Object finish(Object tag) {
        return tag;
    }

    public static Object build(Object tag) {
        return tag;
    }
}
