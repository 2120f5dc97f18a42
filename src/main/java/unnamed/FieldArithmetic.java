/*
 * Adds, subtracts and multiplies field elements held as limb arrays. Add and subtract work limb by
 * limb with no carry, and multiply carries its result back into limb range.
 */
package unnamed;

/* Field elements mod 2^255-19 as 10 limbs of 26, 25, 26, ... bits (limb i weighs 2^ceil(25.5 i)). */
public final class FieldArithmetic {
    public static void add(long[] out, long[] a, long[] b) {
        // Limbs may exceed their width or go negative here until a later multiply carries them;
        // out may be the same array as a or b.
        for (int i = 0; i < 10; i++) out[i] = a[i] + b[i];
    }

    public static void subtract(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) out[i] = a[i] - b[i];
    }

    public static void multiply(long[] out, long[] a, long[] b) {
        // Columns 0 to 18 cover i + j; out is written only at the end, so it may be the same array
        // as a or b.
        long[] t = new long[19];
        // two odd limbs together weigh twice the weight of their sum's limb
        for (int i = 0; i < 10; i++)
            for (int j = 0; j < 10; j++) t[i + j] += a[i] * b[j] * ((i & j & 1) + 1);
        // 2^255 = 19
        for (int i = 18; i >= 10; i--) t[i - 10] += 19 * t[i];
        // carry twice round, then once more out of limb 0
        for (int k = 0; k < 21; k++) {
            int i = k % 10, bits = 26 - (i & 1);
            // The arithmetic shift floors, so a negative limb borrows from the next one; with 26
            // bits, 2^26 + 5 gives c = 1 and leaves 5.
            long c = t[i] >> bits;
            t[i] -= c << bits;
            t[(i + 1) % 10] += i == 9 ? 19 * c : c;
        }
        System.arraycopy(t, 0, out, 0, 10);
    }
}
