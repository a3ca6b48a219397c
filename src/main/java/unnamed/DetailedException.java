/*
 * Wraps a causing exception together with an ErrorDetail exposed as the public detail field.
 */
package unnamed;

/**
 * 携带错误细节的异常。
 */
public final class DetailedException extends Exception {

    public final ErrorDetail detail;

    public DetailedException(Exception cause, ErrorDetail detail) {
        super(cause);
        this.detail = detail;
    }
}
