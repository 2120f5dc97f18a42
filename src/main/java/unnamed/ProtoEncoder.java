/*
 * Builds field-tag annotations for EncodedType when the class loads; encode throws
 * NullPointerException for a null value and ClassCastException for any other.
 */
package unnamed;

public final class ProtoEncoder implements Encoder {
  public static final ProtoEncoder INSTANCE = new ProtoEncoder();

  static {
    CodecBuilder.finish(
        CodecBuilder.annotate(EncodedType.class, CodecBuilder.withTag(CodecBuilder.annotate(EncodedType.class, CodecBuilder.withTag(CodecBuilder.annotate(EncodedType.class, new FieldTag(1)), 2)), 3)));
  }

  @Override
  public void encode(Object obj, Object valueEncoderContext) {
    if (obj == null) {
      EncodedValue encodedValue = (EncodedValue) valueEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
