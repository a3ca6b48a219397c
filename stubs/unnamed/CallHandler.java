package unnamed;

/** Flutter stand-in: handles the method calls of one channel, as Flutter's MethodCallHandler. */
public interface CallHandler {
    void onMethodCall(MethodInvocation call, MethodResult result);
}
