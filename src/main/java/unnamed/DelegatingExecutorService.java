/*
 * Adapts a plain executor service to Guava's listening form. Execution and the whole shutdown
 * lifecycle pass straight to the wrapped executor, while the inherited submit methods wrap tasks
 * in listenable futures and then call execute. Shutting this object down therefore shuts the
 * delegate down for every other user of it as well.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks on the delegate; submit returns Guava's listenable futures. */
public class DelegatingExecutorService extends AbstractListeningExecutorService {
    public final ExecutorService executor;

    public DelegatingExecutorService(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        // Every task submitted through the base class arrives here, so a
        // RejectedExecutionException from the delegate reaches the submitter.
        executor.execute(command);
    }

    @Override
    public final void shutdown() {
        executor.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // The returned tasks may be the base class's future wrappers rather than the Runnables or
        // Callables originally submitted.
        return executor.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
}
