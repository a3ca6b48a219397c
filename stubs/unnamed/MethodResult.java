package unnamed;

/** Flutter stand-in: the answer to one method call, as Flutter's MethodChannel.Result. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
