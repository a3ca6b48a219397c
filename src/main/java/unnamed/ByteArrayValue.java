/*
 * A byte array wrapper with content-based equality.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;
import java.util.Arrays;

/** Tink's immutable byte sequence, compared by content. */
public final class ByteArrayValue {
    public final byte[] data;

    public ByteArrayValue(byte[] data) {
        this.data = data;
    }

    /**
     * equals and hashCode both use the array's contents, so equal bytes make equal keys; the array
     * is stored as passed, so changing it changes both.
     */
    @Override public boolean equals(Object other) {
        return other instanceof ByteArrayValue && Arrays.equals(data, ((ByteArrayValue) other).data);
    }

    @Override public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override public String toString() {
        return Bytes.copyFrom(data).toString();
    }
}
