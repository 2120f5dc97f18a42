/*
 * Wraps a byte array without copying it; EMPTY shares one zero-length array.
 */
package unnamed;

public final class Bytes {
    public static final Bytes EMPTY = new Bytes(new byte[0]);
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
