/*
 * A lazily created process-wide singleton whose default executor owns a fixed pool of four threads
 * for disk work.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** androidx.arch's ArchTaskExecutor: one per process, running disk work on its delegate's pool. */
public final class ArchTaskExecutor {
    private static ArchTaskExecutor instance;
    public final DefaultTaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ArchTaskExecutor getInstance() {
        if (instance == null) instance = new ArchTaskExecutor();
        return instance;
    }

    /** androidx.arch's DefaultTaskExecutor: diskIO runs disk work on four threads. */
    public static final class DefaultTaskExecutor {
        private final AtomicInteger threadId = new AtomicInteger();
        /**
         * Threads are created as tasks arrive, up to four; further tasks wait in the queue.
         */
        public final ExecutorService diskIO = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable);
            // Names count up from 0: arch_disk_io_0, arch_disk_io_1, and so on, one per created
            // thread.
            thread.setName("arch_disk_io_" + threadId.getAndIncrement());
            return thread;
        });
    }
}
