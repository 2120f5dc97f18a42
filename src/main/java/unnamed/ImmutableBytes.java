/*
 * Wraps a byte array reference; the array is stored as given.
 */
package unnamed;

public final class ImmutableBytes {
    public final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
