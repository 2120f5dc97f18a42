/*
 * Computes the curve constant 2d once, in a static block, and stores it split into limbs.
 */
package unnamed;

import java.math.BigInteger;

public final class CurveConstants {
    /* 2d of Ed25519, d = -121665/121666 mod 2^255-19, in FieldArithmetic's limbs */
    public static final long[] D2 = new long[10];

    static {
        BigInteger p = BigInteger.TWO.pow(255).subtract(BigInteger.valueOf(19));
        BigInteger d2 = BigInteger.valueOf(-121665 * 2).multiply(BigInteger.valueOf(121666).modInverse(p)).mod(p);
        // s runs 0, 26, 51, 77 and so on, adding 26 after each even limb and 25 after each odd
        // one; the mask keeps 26 or 25 bits.
        for (int i = 0, s = 0; i < 10; s += 26 - (i & 1), i++)
            D2[i] = d2.shiftRight(s).longValue() & ((1L << (26 - (i & 1))) - 1);
    }
}
