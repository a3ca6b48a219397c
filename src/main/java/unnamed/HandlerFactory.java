/*
 * Fails fast on a thread without a looper. Failures.illegalState always throws, so the Handler is
 * only ever built with a non-null looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    /** A handler on the calling thread's looper, which must exist. */
    public static Handler create(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            Failures.illegalState("The calling thread has no Looper");
        }
        return new Handler(looper, callback);
    }
}
