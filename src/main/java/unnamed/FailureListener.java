/*
 * Declares one callback that takes the ConnectionStatus a failed connection reports.
 */
package unnamed;

/** Receives a connection's failure status. */
public interface FailureListener {
    void postToMainThread(ConnectionStatus status);
}
