/*
 * Base64-encodes a prefix of a byte array with a standard encoder, with padding as an option.
 */
package unnamed;

import java.util.Arrays;
import java.util.Base64;

public final class DigestEncoder {
    public static final DigestEncoder defaultEncoder = new DigestEncoder(Base64.getEncoder());
    public final Base64.Encoder encoder;

    public DigestEncoder(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Returns a new encoder; this one keeps its padding.
     */
    public DigestEncoder omitPadding() {
        return new DigestEncoder(encoder.withoutPadding());
    }

    public String encode(int len, byte[] bytes) {
        // Encodes only the first len bytes, and a len past the end pads with zeros, so encode(2,
        // {1,2,3}) encodes {1,2}.
        return encoder.encodeToString(Arrays.copyOf(bytes, len));
    }
}
