package unnamed;

/** Flutter's BasicMessageChannel: sends messages on one named channel. */
public final class rl3 {
    public final MessageBus messenger;
    public final String name;

    public rl3(MessageBus messenger, String name, v41 codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sends message; reply gets Dart's answer. */
    public void o(Object message, MessageReply reply) {
        messenger.send(name, message, reply);
    }
}
