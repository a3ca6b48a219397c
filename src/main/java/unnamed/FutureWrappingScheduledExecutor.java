/*
 * Scheduled executor that sends every schedule call to a delegate but first wraps the task in its
 * own task type. The caller gets a ScheduledTaskFuture pairing that wrapper with the future the
 * delegate returns. One-shot schedules use TaskFuture, and repeating schedules use RepeatingTask.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FutureWrappingScheduledExecutor extends DelegatingExecutorService implements ScheduledExecutorService
{
    public final ScheduledExecutorService delegate;

    public FutureWrappingScheduledExecutor(final ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture schedule(final Callable callable, final long n, final TimeUnit timeUnit) {
        final TaskFuture task = new TaskFuture(callable);
        // The delegate runs the wrapper, and both the wrapper and the delegate's future are handed
        // back together so the caller sees one future.
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, n, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(final Runnable runnable, final long n, final TimeUnit timeUnit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so both
        // one-shot overloads share the TaskFuture path.
        final TaskFuture task = new TaskFuture(Executors.callable(runnable, null));
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, n, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        // Periodic tasks get a RepeatingTask instead of a TaskFuture, while the initial delay,
        // period and unit pass to the delegate unchanged.
        final RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, n, n2, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
        final RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, n, n2, timeUnit));
    }
}
