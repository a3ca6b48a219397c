/*
 * An unchecked error for a value that cannot be encoded; it carries only a message.
 */
package unnamed;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
