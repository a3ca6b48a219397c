/*
 * Links two futures: when run, it cancels task with interruption if result was cancelled, and
 * otherwise does nothing.
 */
package unnamed;

import java.util.concurrent.Future;

/** Kind 22: once the result is done, a cancelled result cancels the task too. */
public final class CallbackRunnable implements Runnable {
    public final Future result;
    public final Future task;

    public CallbackRunnable(int kind, Future result, Future task) {
        this.result = result;
        this.task = task;
    }

    @Override public void run() {
        if (result.isCancelled()) task.cancel(true);
    }
}
