/*
 * Converts between the two enums that describe key output prefixes and builds the shared objects
 * used to serialize and parse AesGcmSiv keys and parameters. Both converters throw
 * GeneralSecurityException for a value they do not handle. The static block creates the four
 * shared handlers once, at class load, and gives both serializers the same type identifier.
 */
package unnamed;

import java.security.GeneralSecurityException;

/* Utility for serializing and parsing AesGcmSiv keys and parameters. */
public abstract class AesGcmSivSerialization {

  /**
   * Maps each output variant to the prefix type of the same role, with NO_PREFIX becoming RAW; any
   * other value, null included, falls through to the exception.
   */
  public static OutputPrefixType toOutputPrefixType(OutputVariant variant)
      throws GeneralSecurityException {
    if (variant == OutputVariant.TINK) {
      return OutputPrefixType.TINK;
    } else if (variant == OutputVariant.CRUNCHY) {
      return OutputPrefixType.CRUNCHY;
    } else if (variant == OutputVariant.NO_PREFIX) {
      return OutputPrefixType.RAW;
    } else {
      throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
  }

  /**
   * LEGACY is read as CRUNCHY, so a LEGACY value parsed and written back comes out as CRUNCHY.
   */
  public static OutputVariant toVariant(OutputPrefixType outputPrefixType)
      throws GeneralSecurityException {
    if (outputPrefixType == OutputPrefixType.TINK) {
      return OutputVariant.TINK;
    } else if (outputPrefixType == OutputPrefixType.CRUNCHY
        || outputPrefixType == OutputPrefixType.LEGACY) {
      return OutputVariant.CRUNCHY;
    } else if (outputPrefixType == OutputPrefixType.RAW) {
      return OutputVariant.NO_PREFIX;
    } else {
      throw new GeneralSecurityException(
          "Unable to parse OutputPrefixType: " + outputPrefixType.label);
    }
  }

  public static final KeyManagerWrapper keyManager;

  public static final KeyProtoSerializer keySerializer;

  public static final ParametersManager parametersManager;

  public static final ParametersProtoSerializer parametersSerializer;

  static {
    // One byte form of the type identifier is shared by the key and parameters serializers, so
    // both tag their output alike.
    ImmutableBytes typeUrl =
        KeyTypeRegistry.toBytes("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    keyManager =
        new KeyManagerWrapper(
            AesGcmSivKeyProto.class, KeyProtoFactory.INSTANCE);
    keySerializer =
        new KeyProtoSerializer(typeUrl, KeyProtoParser.INSTANCE);
    parametersManager =
        new ParametersManager(AesGcmSivParametersProto.class, ParametersFactory.INSTANCE);
    parametersSerializer =
        new ParametersProtoSerializer(typeUrl, ParametersDeserializer.INSTANCE);
  }

}
