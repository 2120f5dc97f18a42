/*
 * Empty class: no fields and no methods, so instances hold nothing.
 */
package unnamed;

public final class AesGcmSivParametersProto {
}
