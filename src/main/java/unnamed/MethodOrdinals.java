/*
 * Names the request numbers that LiteMessage's final helpers pass to dynamicMethod.
 */
package unnamed;

/**
 * The runtime's requests to LiteMessage.dynamicMethod, numbered from 1 (0 stands for none) in the
 * order: get and set the memoized is-initialized state, build message info, new mutable instance,
 * new builder, get default instance, get parser.
 */
public final class MethodOrdinals {
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_PARSER = 7;

    /** The request's place in the order above, from 0. */
    public static int indexOf(int method) {
        // Example: GET_PARSER is 7, so its index is 6; a request of 0 gives -1.
        return method - 1;
    }
}
