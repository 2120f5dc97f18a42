/*
 * Keeps only the most recent value; each set overwrites the one before.
 */
package unnamed;

public final class ChecksumSinkImpl implements ChecksumSink {
    public String value;

    @Override
    public void set(String value) {
        this.value = value;
    }
}
