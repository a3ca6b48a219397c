package unnamed;

import java.util.Map;

/** Flutter stand-in: a method call on a channel, as Flutter's MethodCall (name and arguments). */
public final class MethodInvocation {
    public final String method;
    public final Object arguments;

    public MethodInvocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument of a map argument; null when absent or when the arguments are no map. */
    public Object argument(String key) {
        // Arguments that are not a map give null here, while Flutter's MethodCall throws
        // ClassCastException.
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
