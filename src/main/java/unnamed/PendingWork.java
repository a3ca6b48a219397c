/*
 * Base for queued work: a subclass puts the job in process, and the executor is fixed when the
 * work is made.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Work that TaskRunner processes, on the thread it runs on or posted to executor. */
public abstract class PendingWork {
    public final Executor executor;

    public PendingWork(Executor executor) {
        this.executor = executor;
    }

    public abstract void process();
}
