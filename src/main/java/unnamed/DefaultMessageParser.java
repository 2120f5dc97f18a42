/*
 * Checks a message's bytes and, when they are well formed, returns a fresh instance made from the
 * default instance, so parsed values never reach the result. Malformed input throws
 * IllegalArgumentException.
 */
package unnamed;

/* Reads the protobuf wire format. The schemas map no field, so each well-formed field is skipped. */
public final class DefaultMessageParser implements MessageParser {
    private final LiteMessage defaultInstance;

    public DefaultMessageParser(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parse(Bytes data, ParseRegistry registry) {
        byte[] b = data.data;
        // A one-element array lets varint advance the shared cursor.
        int[] pos = {0};
        int groups = 0;
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            int type = (int) tag & 7;
            // Field number 0, wire types 6 and 7, and an end-group with no open group are
            // rejected; types 3 and 4 only change the group depth.
            if (tag >>> 3 == 0 || type > 5 || type == 4 && groups-- == 0) throw malformed();
            if (type == 3) groups++;
            else if (type == 0) varint(b, pos);
            else if (type != 4) {
                // Type 1 is 8 bytes and type 5 is 4, while type 2 gives its length as a varint; a
                // length that is negative or runs past the end throws.
                long n = type == 1 ? 8 : type == 5 ? 4 : varint(b, pos);
                if (n < 0 || n > b.length - pos[0]) throw malformed();
                pos[0] += (int) n;
            }
        }
        if (groups != 0) throw malformed();
        // In LiteMessage, method 4 makes a new instance, so the result is empty even for non-empty
        // input; empty input returns one too.
        return defaultInstance.dynamicMethod(4, null);
    }

    private static long varint(byte[] b, int[] pos) {
        long v = 0;
        // Reads at most 10 bytes of 7 bits each, lowest group first: bytes 0x96 0x01 give 0x16 +
        // (1 << 7) = 150. Running out of input, or a tenth byte that still signals more, throws.
        for (int shift = 0; shift < 64 && pos[0] < b.length; shift += 7) {
            byte x = b[pos[0]++];
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) return v;
        }
        throw malformed();
    }

    private static IllegalArgumentException malformed() {
        return new IllegalArgumentException("malformed message");
    }
}
