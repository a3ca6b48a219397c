/*
 * byteOffset and bitOffset form one cursor, with bitOffset 0 to 7 counting from a byte's top bit.
 */
package unnamed;

/** ExoPlayer's ParsableBitArray: reads bits most significant first. */
public final class BitReader {
    public final byte[] data;
    public int byteOffset;
    public int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        // Example: 4 bytes, byteOffset 1 and bitOffset 3 give 3 * 8 - 3 = 21 bits left.
        return (data.length - byteOffset) * 8 - bitOffset;
    }

    public boolean readBit() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return bit;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Each bit enters at the bottom: bits 1, 0, 1 give 0b101 = 5; beyond 32 bits the
            // earliest ones are shifted out.
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int numBits) {
        int bits = bitOffset + numBits;
        // Example: bitOffset 6 plus 5 bits gives 11, so byteOffset grows by 1 and bitOffset
        // becomes 3.
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
