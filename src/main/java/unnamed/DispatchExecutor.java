/*
 * Executor whose kind, fixed at construction, picks where each task runs: kind 0 goes to the
 * shared disk IO executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int i) {
        this.kind = i;
    }

    private final void discard(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.getInstance().defaultTaskExecutor.diskIO.execute(runnable);
                return;
            case 1:
                // Tasks of this kind are dropped.
                return;
            // Any other kind runs the task on the calling thread before execute returns.
            default:
                runnable.run();
                return;
        }
    }
}
