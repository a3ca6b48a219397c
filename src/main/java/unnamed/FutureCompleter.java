/*
 * Holds no logic: the three public fields are mutable and stay null until something assigns them.
 */
package unnamed;

/** The handle that completes a future made by WireFormatUtil.buildFuture, through future.delegate. */
public final class FutureCompleter {
    public CompleterFuture future;
    /** Completed when the future is cancelled. */
    public SettableResult resultFuture;
    /** Names the resolver in the future's description while it attaches. */
    public Object tag;
}
