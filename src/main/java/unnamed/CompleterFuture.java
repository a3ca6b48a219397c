/*
 * Exposes a settable result as a Guava listenable future and ties cancellation to the completer.
 * Reads and completion go through delegate, and a cancel that succeeds also reaches the
 * completer's result future.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;

/** The future that buildFuture returns; it reads and is completed through delegate. */
public final class CompleterFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public final FutureCompleter completer;
    public final SettableResult delegate;

    public CompleterFuture(FutureCompleter completer) {
        this(completer, new SettableResult());
    }

    private CompleterFuture(FutureCompleter completer, SettableResult delegate) {
        super(delegate);
        this.completer = completer;
        this.delegate = delegate;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // Only a cancel that took effect calls set(null) on resultFuture. A cancel on a future
        // that is already done leaves it alone, and a null resultFuture is skipped.
        if (cancelled && completer.resultFuture != null) completer.resultFuture.set(null);
        return cancelled;
    }
}
