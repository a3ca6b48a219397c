/*
 * Captures a bridge and a status at construction, and when run on any thread or executor passes
 * that same status to dispatchEvent.
 */
package unnamed;

/** Kind 12: hands the status to the bridge's dispatchEvent. */
public final class TaggedRunnable implements Runnable {
    public final SoundBridge owner;
    public final ConnectionStatus status;

    public TaggedRunnable(SoundBridge owner, ConnectionStatus status, int kind, boolean unused) {
        this.owner = owner;
        this.status = status;
    }

    @Override public void run() {
        owner.dispatchEvent(status);
    }
}
