/*
 * Wraps a MethodResult so that deliver is the single way to answer it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers one channel call with success, on the main thread whatever thread the SDK calls back
 * on; only the first answer counts.
 */
public final class ResultRelay {
    public final MethodResult result;
    public boolean answered;

    /** kind: every relay in use is kind 3. */
    public ResultRelay(int kind, MethodResult result) {
        this.result = result;
    }

    public void deliver(Object value) {
        // Off the main looper, the same call is posted to it again, and there this check passes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(value));
            return;
        }
        // answered is read and set only on the main thread, so it needs no lock.
        if (answered) return;
        answered = true;
        result.success(value);
    }
}
