/*
 * An encoder whose encode always throws: a null value ends in a NullPointerException and any other
 * value in ClassCastException. The static block builds a FieldTag annotation chain, applying tags
 * 1, 2 and 3 in turn, and discards the result.
 */
package unnamed;

public final class FailingSerializer2 implements Encoder {
    public static final FailingSerializer2 INSTANCE = new FailingSerializer2();

    static {
        CodecBuilder.build(CodecBuilder.annotate(FieldTag.class, CodecBuilder.withFieldTag(CodecBuilder.annotate(FieldTag.class, CodecBuilder.withFieldTag(CodecBuilder.annotate(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodedValue context = (EncodedValue) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
