/*
 * Reads ahead in the input without consuming it; the default methods are short aliases over the
 * two abstract calls.
 */
package unnamed;

import java.io.IOException;

/** ExoPlayer's ExtractorInput, as far as the box sniffers peek; the short names are seekVideoBox's. */
public interface PeekSource {
    /** Returns false only when allowEndOfInput is set and the input ends before the first byte. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    default boolean peekBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return peekFully(target, offset, length, allowEndOfInput);
    }

    /**
     * The argument order differs from peekFully: offset comes before the target array, and end of
     * input is not allowed.
     */
    default void peekInto(int offset, byte[] target, int length) throws IOException {
        peekFully(target, offset, length, false);
    }

    /**
     * The boolean result is dropped.
     */
    default void skipPeek(int length) throws IOException {
        advancePeekPosition(length, false);
    }
}
