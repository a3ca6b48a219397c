/*
 * from never wraps twice. A FluentResult comes back as it is, and any other future gets a new
 * FluentResult set to follow it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's FluentFuture under the app's name: a future that follows another. */
public final class FluentResult extends ResultFuture {
    public static FluentResult from(ListenableFuture future) {
        if (future instanceof FluentResult) return (FluentResult) future;
        FluentResult result = new FluentResult();
        result.setFuture(future);
        return result;
    }
}
