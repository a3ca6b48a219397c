package unnamed;

/** Flutter stand-in: a named method channel, as Flutter's MethodChannel. */
public final class MethodChannelCaller {
    public final MessageBus messenger;
    public final String name;

    public MethodChannelCaller(MessageBus messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(CallHandler handler) {
        messenger.setHandler(name, handler == null ? null : (message, reply) -> {
            CallReply answer = new CallReply();
            // Answers that arrive later are passed back when they come.
            MethodResult callback = new MethodResult() {
                @Override
                public void success(Object result) {
                    answer.success(result);
                    reply.reply(answer);
                }

                @Override
                public void error(String code, String message, Object details) {
                    answer.error(code, message, details);
                    reply.reply(answer);
                }

                @Override
                public void notImplemented() {
                    answer.notImplemented();
                    reply.reply(answer);
                }
            };
            // Flutter's error answer also carries the stack trace, which is left out here.
            try {
                handler.onMethodCall((MethodInvocation) message, callback);
            } catch (RuntimeException e) {
                // As Flutter's channel does, a handler's exception reaches Dart as an error answer.
                callback.error("error", e.getMessage(), null);
            }
        });
    }

    /** Calls a Dart method; the callback, when given, receives Dart's answer. */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, new MethodInvocation(method, arguments), callback == null ? null : message -> {
            CallReply answer = new CallReply();
            answer.reply(message);
            if ("notImplemented".equals(answer.kind)) callback.notImplemented();
            else if ("error".equals(answer.kind)) callback.error(answer.code, answer.message, answer.details);
            else callback.success(answer.value);
        });
    }
}
