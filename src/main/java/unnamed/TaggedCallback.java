/*
 * Forwards a failure message to its SoundBridge owner's reportError under one fixed event name.
 */
package unnamed;

/** Kind 21: the overlay's callback; a failure goes to the bridge as an onError event. */
public final class TaggedCallback {
    public final SoundBridge owner;

    public TaggedCallback(int kind, SoundBridge owner) {
        this.owner = owner;
    }

    public void fail(String message) {
        owner.reportError(message, "onLMDShow");
    }
}
