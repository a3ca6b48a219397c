/*
 * An immutable pair of a numeric status code and its message.
 */
package unnamed;

public final class StreamStatus {
    public final int code;
    public final String message;

    public StreamStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
