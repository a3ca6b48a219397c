/*
 * Wraps a Runnable for a scheduler to run on each tick while callers watch this future.
 */
package unnamed;

/**
 * The future of a periodic task: it never succeeds, and fails with the first exception, which is
 * rethrown so the schedule stops.
 */
public final class RepeatingTask extends ResultFuture implements Runnable {
    public final Runnable delegate;

    public RepeatingTask(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            // Completes the future before the rethrow, so waiters see the cause.
            setException(t);
            throw t;
        }
    }
}
