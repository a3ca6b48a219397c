/*
 * One single-thread executor shared by every caller, so its tasks run one at a time in submission
 * order.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final TaskExecutor background = new TaskExecutor(Executors.newSingleThreadExecutor());
}
