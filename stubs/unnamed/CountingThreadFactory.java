package unnamed;

import java.util.concurrent.ThreadFactory;

/** Flutter stand-in: numbers the loader's worker threads. */
public final class CountingThreadFactory implements ThreadFactory {
    public final int kind;
    public int threadCount;

    public CountingThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "flutter-worker-" + threadCount++);
    }
}
