/*
 * Runnable that sends one fixed status to the StatusReceiver in the owner's callback holder: kind
 * 0 sends code 6, and any other kind sends code 4.
 */
package unnamed;

public final class ClientNotifier implements Runnable {
    public final ServiceConnectionState owner;
    public final int kind;

    public ClientNotifier(ServiceConnectionState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void run() {
        // The receiver is read when run executes, not when the notifier is built.
        switch(this.kind) {
            case 0:
                ((StatusReceiver) ((CallbackHolder) this.owner.callbackHolder).receiver)
                        .onStatus(Statuses.create(6, null, null));
                break;
            default:
                ((StatusReceiver) ((CallbackHolder) this.owner.callbackHolder).receiver)
                        .onStatus(Statuses.create(4, null, null));
        }
    }
}
