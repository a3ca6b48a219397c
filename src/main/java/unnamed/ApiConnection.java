/*
 * handleFailure overwrites lastFailure, so only the newest status is kept.
 */
package unnamed;

/** One API's connection; it keeps the last failure it was told. */
public final class ApiConnection {
    public ConnectionStatus lastFailure;

    public void handleFailure(ConnectionStatus status) {
        lastFailure = status;
    }
}
