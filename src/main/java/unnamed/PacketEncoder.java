/*
 * Serializes a PacketEntry into a new byte array by writing its fields in a fixed order into a
 * reusable in-memory stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketEncoder {
    public final ByteArrayOutputStream buffer;
    public final DataOutputStream output;

    public PacketEncoder(int variant) {
        if (variant == 1) {
            this.buffer = new ByteArrayOutputStream(512);
            this.output = new DataOutputStream(this.buffer);
        } else {
            this.buffer = new ByteArrayOutputStream(512);
            this.output = new DataOutputStream(this.buffer);
        }
    }

    /**
     * Resets the shared buffer so each result holds only this entry, and toByteArray returns a
     * copy, so earlier results survive the next reset. writeBytes keeps only the low eight bits of
     * each char, and each long takes eight big-endian bytes. For example, tag ab, label c and a
     * 3-byte payload give 2+1+1+1+8+8+3 = 24 bytes.
     */
    public byte[] encode(PacketEntry entry) {
        DataOutputStream out = this.output;
        ByteArrayOutputStream buf = this.buffer;
        buf.reset();
        try {
            // two zero-terminated strings, two longs, then the raw payload
            out.writeBytes(entry.tag);
            out.writeByte(0);
            out.writeBytes(entry.label);
            out.writeByte(0);
            out.writeLong(entry.firstValue);
            out.writeLong(entry.secondValue);
            out.write(entry.payload);
            out.flush();
            return buf.toByteArray();
        } catch (IOException e) {
            Checks.fail(e);
            return null;
        }
    }
}
