/*
 * An IOException for input that can't be parsed, which also records whether the content was
 * malformed and which data type was being read.
 */
package unnamed;

import java.io.IOException;

/** ExoPlayer's ParserException: input that can't be parsed. */
public class ParserException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** Malformed media (data type 1). */
    public static ParserException create(String message) {
        // Always sets malformed to true and gives no cause.
        return new ParserException(message, null, true, 1);
    }
}
