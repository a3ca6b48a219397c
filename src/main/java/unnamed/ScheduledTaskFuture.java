/*
 * Joins a task's listenable future with the ScheduledFuture that will run it: completion and
 * listeners come from the task, and timing and ordering come from the schedule.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableScheduledFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A task's future with its schedule's delay; cancelling it also cancels the schedule. */
public final class ScheduledTaskFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
        implements ListenableScheduledFuture<Object> {
    public final ScheduledFuture scheduled;

    public ScheduledTaskFuture(ListenableFuture task, ScheduledFuture scheduled) {
        super(task);
        this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // The schedule is cancelled only when the task's own cancel succeeds, so a task that
        // already finished leaves its schedule alone and the caller gets false.
        if (cancelled) scheduled.cancel(mayInterruptIfRunning);
        return cancelled;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Delay and ordering both come from the schedule, so this future sorts among other Delayed
        // values exactly as its schedule does.
        return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
        return scheduled.compareTo(other);
    }
}
