/*
 * Two shared executors: background runs tasks on a cached, growing thread pool, while direct is
 * built with a null executor.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ListeningExecutor background = new ListeningExecutor(Executors.newCachedThreadPool());
    public static final ListeningExecutor direct = new ListeningExecutor(null);
}
