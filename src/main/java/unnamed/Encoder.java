/*
 * Single-method interface that encodes a value against an untyped context object.
 */
package unnamed;

public interface Encoder {
    void encode(Object value, Object context);
}
