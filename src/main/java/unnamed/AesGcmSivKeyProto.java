/*
 * Declares no members, so instances carry no state and no behavior.
 */
package unnamed;

public final class AesGcmSivKeyProto {
}
