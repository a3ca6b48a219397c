/*
 * A reply that passes Dart's message straight to its callback.
 */
package unnamed;

/**
 * Hands Dart's answer to a web view client call on to callback. Kind 24 answers
 * onReceivedClientCertRequest, 25 requestLoading.
 */
public final class ClientCallReply implements MessageReply {
    public final ObjectAction callback;

    public ClientCallReply(int kind, ObjectAction callback) {
        this.callback = callback;
    }

    /**
     * The message reaches callback unchanged, null included.
     */
    @Override
    public void reply(Object message) {
        callback.invoke(message);
    }
}
