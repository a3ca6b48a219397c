package unnamed;

/**
 * Flutter stand-in: one responder's answer to a key event. When the last answer is in and no
 * responder handled the event, it goes back to the keyboard manager for redispatch.
 */
public final class ResponseCallback {
    public final PendingResponse pending;
    public boolean called;

    public ResponseCallback(PendingResponse pending) {
        this.pending = pending;
    }

    public void onKeyEventHandled(boolean handled) {
        if (called) throw new IllegalStateException("A key event response may come only once.");
        called = true;
        pending.remaining--;
        pending.handled |= handled;
        // Flutter offers unhandled events to text input first, but this stub redispatches them
        // directly.
        if (pending.remaining == 0 && !pending.handled) pending.owner.redispatchKeyEvent(pending.event);
    }
}
