/*
 * Turns a byte slice into a String after checking the slice's bounds.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public final class Utf8Decoder {
    /** Decodes strictly: malformed UTF-8 is a parse failure. */
    public static String decode(int offset, byte[] buffer, int length) {
        // A negative value among the three sets the sign bit of the OR: an array of 10 with offset
        // 8 and size 4 gives -2 and throws.
        if ((offset | length | buffer.length - offset - length) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", buffer.length, offset, length));
        }
        try {
            // A new decoder reports malformed input rather than replacing it.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(buffer, offset, length)).toString();
        } catch (CharacterCodingException e) {
            Checks.fail("Protocol message had invalid UTF-8.");
            return null;
        }
    }
}
