package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter stand-in: the engine's messenger with the Dart side behind it. Java registers a handler
 * per channel; what Java sends to Dart is recorded per channel and answered by a Dart handler when
 * one is set. The Dart side sends method calls and messages to Java's handlers.
 */
public final class EngineMessenger implements MessageBus {
    public final Map<String, ChannelMessageHandler> handlers = new HashMap<>();
    public final Map<String, ChannelMessageHandler> dartHandlers = new HashMap<>();
    public final Map<String, List<Object>> sentToDart = new HashMap<>();

    @Override
    public void setHandler(String channel, ChannelMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message, MessageReply reply) {
        sentToDart.computeIfAbsent(channel, key -> new ArrayList<>()).add(message);
        ChannelMessageHandler dart = dartHandlers.get(channel);
        // Replies come back at once on the caller's thread; Flutter's messenger answers later, on
        // the platform thread.
        if (dart != null) dart.onMessage(message, reply);
        else if (reply != null) reply.reply(null);
    }

    /** What Java has sent to Dart on the channel, oldest first. */
    public List<Object> sentTo(String channel) {
        List<Object> sent = sentToDart.get(channel);
        return sent == null ? new ArrayList<>() : sent;
    }

    /** Dart side: sends a message to Java's handler; the reply lands in the returned envelope. */
    public CallReply sendFromDart(String channel, Object message) {
        CallReply reply = new CallReply();
        ChannelMessageHandler handler = handlers.get(channel);
        if (handler == null) reply.notImplemented();
        else handler.onMessage(message, reply);
        return reply;
    }

    /** Dart side: invokes a method on a method channel. */
    public CallReply invokeFromDart(String channel, String method, Object arguments) {
        return sendFromDart(channel, new MethodInvocation(method, arguments));
    }
}
