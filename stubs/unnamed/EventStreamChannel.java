package unnamed;

/**
 * Flutter stand-in: a named event channel, as Flutter's EventChannel. Dart's "listen" and
 * "cancel" calls reach the stream handler; each event goes to Dart as a message on the channel.
 */
public final class EventStreamChannel {
    public final MessageBus messenger;
    public final String name;

    public EventStreamChannel(MessageBus messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setHandler(name, handler == null ? null : (message, reply) -> {
            CallReply answer = new CallReply();
            String method = ((MethodInvocation) message).method;
            if ("listen".equals(method)) {
                // Events go out unwrapped, unlike Flutter's success envelopes, and a repeated
                // listen never cancels the earlier one.
                handler.onListen(event -> messenger.send(name, event, null));
                answer.success(null);
            } else if ("cancel".equals(method)) {
                handler.onCancel();
                answer.success(null);
            } else {
                answer.notImplemented();
            }
            reply.reply(answer);
        });
    }
}
