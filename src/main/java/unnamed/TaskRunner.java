/*
 * Runs work for a PendingWork owner. Kind 0 defers the work by queuing a kind-1 runner on the
 * owner's executor, while every other kind calls the owner's process method directly on the
 * current thread.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final PendingWork owner;

    public TaskRunner(PendingWork parent, int i) {
        this.kind = i;
        this.owner = parent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Re-posts itself onto the owner's executor
                final TaskRunner next = new TaskRunner(this.owner, 1);
                this.owner.executor.execute(next);
                return;
            }
            case 1:
                this.owner.process();
                return;
            default:
                final PendingWork work = this.owner;
                work.process();
                return;
        }
    }
}
