/*
 * An unchecked exception whose code and message are kept as fields; the message also becomes the
 * Throwable's message.
 */
package unnamed;

/** An update failure with the code and message that the update channel reports to Dart. */
public final class AppUpdateException extends RuntimeException {
    public final String code;
    public final String message;

    public AppUpdateException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
