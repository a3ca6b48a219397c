package unnamed;

/** Flutter stand-in: the handler of a basic message channel, as BasicMessageChannel.MessageHandler. */
public interface MessageListener {
    void onMessage(Object message, MessageReply reply);
}
