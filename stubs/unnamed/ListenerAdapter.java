package unnamed;

/** Flutter stand-in: hands a basic message channel's messages to its listener. */
public final class ListenerAdapter implements ChannelMessageHandler {
    public final AppBridge channel;
    public final MessageListener listener;

    public ListenerAdapter(AppBridge channel, MessageListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        listener.onMessage(message, reply);
    }
}
