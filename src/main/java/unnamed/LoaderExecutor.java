/*
 * Wraps an ExecutorService as a plain Executor and keeps a kind number beside it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** ExoPlayer's ReleasableExecutor: runs tasks on its service. */
public final class LoaderExecutor implements Executor {
    public final ExecutorService service;
    public final int kind;

    public LoaderExecutor(ExecutorService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Passes each task straight on, so rejection and shutdown behave as the wrapped service
        // does.
        service.execute(command);
    }
}
