/*
 * Binds a channel name to a message bus so each send goes out under that name.
 */
package unnamed;

/** Flutter's BasicMessageChannel: sends messages on one named channel. */
public final class BasicMessageChannel {
    public final MessageBus messenger;
    public final String name;

    public BasicMessageChannel(MessageBus messenger, String name, PigeonCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sends message; reply gets Dart's answer. */
    public void send(Object message, MessageReply reply) {
        // The reply is handed to the bus together with the message, unchanged.
        messenger.send(name, message, reply);
    }
}
