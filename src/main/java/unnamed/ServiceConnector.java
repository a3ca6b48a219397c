/*
 * Every task goes to a main-looper Handler, so tasks run later on the main thread in the order
 * they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs the overlay service's tasks in order on the main thread. */
public final class ServiceConnector {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
