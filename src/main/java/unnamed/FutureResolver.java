/*
 * attachCompleter may throw any exception, checked ones included.
 */
package unnamed;

/** Starts the work of a future made by WireFormatUtil.buildFuture and completes it later. */
public interface FutureResolver {
    void attachCompleter(FutureCompleter completer) throws Exception;
}
