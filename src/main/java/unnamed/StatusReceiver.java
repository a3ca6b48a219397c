/*
 * A one-method callback that is handed a ConnectionStatus.
 */
package unnamed;

public interface StatusReceiver {
    void onStatus(ConnectionStatus status);
}
