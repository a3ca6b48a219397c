/*
 * A checked exception that carries the AdErrorInfo explaining the failure.
 */
package unnamed;

public final class AdapterException extends Exception {
    public final AdErrorInfo reason;

    public AdapterException(AdErrorInfo reason, String message) {
        super(message);
        this.reason = reason;
    }
}
