/*
 * Holds a byte array and a separate int size, both fixed at construction.
 */
package unnamed;

public final class ChunkBuffer {
    public final int size;
    public final byte[] data;

    public ChunkBuffer(int size, byte[] data) {
        this.size = size;
        this.data = data;
    }
}
