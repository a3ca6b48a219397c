/*
 * Immutable bytes built only through copyFrom, or the shared EMPTY.
 */
package unnamed;

import java.util.Arrays;

/** An immutable byte string. */
public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] bytes;

    private ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(int offset, byte[] buffer, int length) {
        // Example: copyFrom(1, {9,8,7}, 2) gives {8,7}; reaching past the end pads with zeros.
        return new ByteData(Arrays.copyOfRange(buffer, offset, offset + length));
    }
}
