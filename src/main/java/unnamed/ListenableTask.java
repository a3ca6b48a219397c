package unnamed;

import java.util.concurrent.Callable;

/** A task whose future completes with what it returns or throws. */
public final class ListenableTask extends ResultFuture implements Runnable {
    public final Callable task;

    public ListenableTask(Callable task) {
        this.task = task;
    }

    @Override public void run() {
        if (isDone()) return;
        try {
            set(task.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
