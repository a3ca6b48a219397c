package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** androidx.arch's ArchTaskExecutor: one per process, running disk work on its delegate's pool. */
public final class wa {
    private static wa instance;
    public final DefaultTaskExecutor f = new DefaultTaskExecutor();

    public static synchronized wa u() {
        if (instance == null) instance = new wa();
        return instance;
    }

    /** androidx.arch's DefaultTaskExecutor: g runs disk work on four threads. */
    public static final class DefaultTaskExecutor {
        private final AtomicInteger threadId = new AtomicInteger();
        public final ExecutorService g = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName("arch_disk_io_" + threadId.getAndIncrement());
            return thread;
        });
    }
}
