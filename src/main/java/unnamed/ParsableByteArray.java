/*
 * Decodes big-endian integers from data and moves position past every byte it reads.
 */
package unnamed;

/** ExoPlayer's ParsableByteArray: big-endian reads from {@code data} between position and limit. */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Rewinds to 0 with the given limit; the array is replaced only when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        // Masking each byte with 0xFF stops sign extension, so bytes 12 34 56 78 (hex) give
        // 0x12345678. Callers must check that bytesLeft() is at least 4 first.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        // The first int read becomes the high half.
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }
}
