package unnamed;

/** Flutter stand-in: answers Dart's "getKeyboardState" on "flutter/keyboard" with the held keys. */
public final class KeyboardStateChannel {
    public AppBridge handler;

    public KeyboardStateChannel(MessageBus messenger) {
        new MethodChannelCaller(messenger, "flutter/keyboard").setMethodCallHandler((call, result) -> {
            if (!call.method.equals("getKeyboardState")) result.notImplemented();
            else if (handler == null) result.success(null);
            else result.success(((EmbedderKeyResponder) ((KeyResponder[]) handler.first)[0]).pressed);
        });
    }
}
