/*
 * Receives start and stop notices and batches of events.
 */
package unnamed;

public interface ResultCallback {
    void onStart();

    void onStop();

    void onEvent(EventBatch events);
}
