/*
 * Catching Throwable means errors, as well as exceptions, become the future's failure.
 */
package unnamed;

import java.util.concurrent.Callable;

/** A future that runs its callable once and completes with its result or failure. */
public final class TaskFuture extends ResultFuture implements Runnable {
    public final Callable callable;

    public TaskFuture(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        // A future that is already completed or cancelled skips the call, so a later run does not
        // call the callable again.
        if (isDone()) return;
        try {
            set(callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
