/*
 * Implemented by whatever forwards a finished call's answer; ResultPoster calls it.
 */
package unnamed;

/** Where a billing call's answer goes back to Dart. */
public interface ResultChannel {
    void onResult(Object result);
}
