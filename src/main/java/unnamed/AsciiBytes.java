/*
 * Converts text to a ByteArrayValue through Tink's printable-ASCII check.
 */
package unnamed;

import com.google.crypto.tink.internal.Util;

public final class AsciiBytes {
    /** The bytes of a printable-ASCII string; other characters are Tink's bug error. */
    public static ByteArrayValue fromString(String text) {
        return new ByteArrayValue(Util.toBytesFromPrintableAscii(text).toByteArray());
    }
}
