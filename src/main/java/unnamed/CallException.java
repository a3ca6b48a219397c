/*
 * A checked exception carrying a numeric status, an untyped message and data, and response info
 * that may be null.
 */
package unnamed;

/** A failed call: its status, message, data and the response info, when there is one. */
public final class CallException extends Exception {
    public final int status;
    public final Object message;
    public final Object data;
    public final ResponseInfo responseInfo;

    public CallException(int status, Object message, Object data, ResponseInfo responseInfo) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.responseInfo = responseInfo;
    }
}
