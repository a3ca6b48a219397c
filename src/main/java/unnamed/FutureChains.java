/*
 * Every chaining method returns a FluentResult, so one call's result can feed the next. transform
 * and catching run their function on the given executor. The future they return follows the future
 * that the function produces.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Guava's Futures under the app's name; each step's function returns a future to follow. */
public final class FutureChains {
    public static ListenableFuture immediateFailed(Throwable error) {
        return Futures.immediateFailedFuture(error);
    }

    public static FluentResult submit(Callable task, Executor executor) {
        TaskFuture result = new TaskFuture(task);
        // Nothing runs until the executor runs the TaskFuture; the returned future wraps that same
        // TaskFuture.
        executor.execute(result);
        return FluentResult.from(result);
    }

    public static FluentResult transform(ListenableFuture input, ResponseParser function, Executor executor) {
        return FluentResult.from(Futures.transformAsync(input, function, executor));
    }

    /** Applies the function to a failure of the type; any other outcome passes through. */
    public static FluentResult catching(ListenableFuture input, Class type, ResponseParser function, Executor executor) {
        return FluentResult.from(Futures.catchingAsync(input, type, function, executor));
    }
}
