package unnamed;

/**
 * Flutter stand-in: the binary messenger. Messages are passed as objects, so no codec encodes
 * them; a null handler removes the channel's handler.
 */
public interface MessageBus {
    void setHandler(String channel, ChannelMessageHandler handler);

    void send(String channel, Object message, MessageReply reply);
}
