/*
 * An unchecked exception whose message is the given error message.
 */
package unnamed;

/** A Pigeon error as Dart sees it: a code, a message and details. */
public final class PigeonError extends RuntimeException {
    public PigeonError(String code, String message, Object details) {
        super(message);
    }
}
