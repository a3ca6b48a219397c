/*
 * multiply forms all limb products, folds everything at or above bit 255 back in times 19, and
 * carries each limb down to its width; square simply calls multiply with the same operand twice.
 */
package unnamed;

import com.google.crypto.tink.internal.Field25519;

/**
 * Arithmetic modulo 2^255 - 19 on ten limbs of alternately 26 and 25 bits (limb i holds bits from
 * ceil(25.5 i)), as Tink's Field25519 keeps them.
 */
public final class FieldElement {
    public static void multiply(long[] out, long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // Two odd limbs start half a bit later in sum than limb i + j does.
                t[i + j] += a[i] * b[j] * (1 + (i & j & 1));
            }
        }
        // Limb i + 10 sits exactly 255 bits above limb i, and 2^255 is 19 modulo p, so its sum
        // moves down multiplied by 19.
        for (int i = 8; i >= 0; i--) t[i] += 19 * t[i + 10];
        // Already folded; the carries below refill it.
        t[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            long over = t[i] / (1 << 26);
            t[i] -= over << 26;
            t[i + 1] += over;
            over = t[i + 1] / (1 << 25);
            t[i + 1] -= over << 25;
            t[i + 2] += over;
        }
        // The carry out of limb 9 lands at bit 255, so it folds into limb 0 times 19 once more,
        // followed by one last carry into limb 1.
        t[0] += 19 * t[10];
        long over = t[0] / (1 << 26);
        t[0] -= over << 26;
        t[1] += over;
        System.arraycopy(t, 0, out, 0, 10);
    }

    public static void square(long[] out, long[] a) {
        multiply(out, a, a);
    }

    /** The canonical 32-byte little-endian form. */
    public static byte[] toBytes(long[] element) {
        return Field25519.contract(element);
    }
}
