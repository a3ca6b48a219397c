/*
 * With a null delegate, every task runs on the calling thread before execute returns; otherwise
 * the delegate decides when it runs.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs tasks on its delegate, or on the calling thread when there is none. */
public final class ListeningExecutor implements Executor {
    public final Executor delegate;

    public ListeningExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override public void execute(Runnable task) {
        if (delegate == null) task.run();
        else delegate.execute(task);
    }

    public TaskFuture submit(Runnable task) {
        // The Runnable is adapted to a Callable that yields null, so the future's value is always
        // null.
        TaskFuture result = new TaskFuture(Executors.callable(task));
        execute(result);
        return result;
    }
}
