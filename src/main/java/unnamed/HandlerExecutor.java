/*
 * Never runs a task inline: each task is queued on the handler's looper and runs later on that
 * thread, in the order it was posted.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

/** Kind 0: runs each task by posting it to the handler. */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
