package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** ExoPlayer's ReleasableExecutor; kind 1 releases by shutting the service down. */
public final class LoaderExecutor implements Executor {
    public final ExecutorService service;
    public final int kind;

    public LoaderExecutor(ExecutorService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }

    public void release() {
        service.shutdown();
    }
}
