/*
 * Marker interface with no methods; FieldTag implements it.
 */
package unnamed;

public interface EncodedType {
}
