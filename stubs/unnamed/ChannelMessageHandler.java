package unnamed;

/** Flutter stand-in: receives the messages of one channel and answers each through its reply. */
public interface ChannelMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
