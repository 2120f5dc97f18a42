/*
 * Write-only target for a checksum string; ChecksumSinkImpl keeps the value.
 */
package unnamed;

public interface ChecksumSink {
    void set(String value);
}
