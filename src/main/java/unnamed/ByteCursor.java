/*
 * Gives the inherited reader methods new names; each forwards without change.
 */
package unnamed;

/** The same byte reader under the names seekVideoBox uses. */
public final class ByteCursor extends ParsableByteArray {
    public ByteCursor(int limit) {
        super(limit);
    }

    public void resetTo(int limit) {
        reset(limit);
    }

    public byte[] getBytes() {
        // The backing array itself, not a copy, so writes to it show in later reads.
        return data;
    }

    public long readUInt32() {
        return readUnsignedInt();
    }

    public int readInt32() {
        return readInt();
    }

    public long readInt64() {
        return readLong();
    }
}
