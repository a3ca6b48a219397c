/*
 * Forwards every task unchanged to its delegate, so threading and ordering are whatever the
 * delegate provides.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override public void execute(Runnable task) {
        delegate.execute(task);
    }
}
