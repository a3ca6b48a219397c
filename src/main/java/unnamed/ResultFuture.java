/*
 * A base future that subclasses complete through AbstractFuture's setters.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Future;

/** Guava's AbstractFuture under the app's name; subclasses complete it. */
public abstract class ResultFuture extends AbstractFuture<Object> implements ChainableFuture {
    /** Cancels related when this future was cancelled, interrupting it when this one was. */
    public final void propagateCancellation(Future related) {
        // Skips a null related or a future that isn't cancelled; wasInterrupted passes on whether
        // the cancellation asked to interrupt.
        if (related != null & isCancelled()) related.cancel(wasInterrupted());
    }
}
