/*
 * Carries a numeric ad-load failure code in code and in the message, e.g. code 3 gives "Ad load
 * failed: 3".
 */
package unnamed;

/** An ad load failed with the code; loadWithFallback then asks the fallback loader. */
public final class LoadFailure extends Exception {
    public final int code;

    public LoadFailure(int code) {
        super("Ad load failed: " + code);
        this.code = code;
    }
}
