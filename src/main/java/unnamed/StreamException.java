/*
 * A checked exception that carries a numeric code next to its message.
 */
package unnamed;

public final class StreamException extends Exception {
    public final int code;

    public StreamException(int code, String message) {
        super(message);
        this.code = code;
    }
}
