/*
 * Single-method callback that receives a computed checksum as a string.
 */
package unnamed;

public interface ChecksumListener {
    void onChecksum(String checksum);
}
