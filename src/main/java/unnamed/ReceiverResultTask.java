/*
 * A Runnable that sets the given activity's result according to received and then closes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import dev.quabenia.quabenia_reader.MoveReceiverActivity;

/** Kind 1: finishes the receiver with RESULT_OK and the received extra, or RESULT_CANCELED. */
public final class ReceiverResultTask implements Runnable {
    public final MoveReceiverActivity activity;
    public final boolean received;

    public ReceiverResultTask(int kind, MoveReceiverActivity activity, boolean received) {
        this.activity = activity;
        this.received = received;
    }

    @Override
    public void run() {
        if (received) {
            // Success sends RESULT_OK with a true boolean extra under a fixed key.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("dev.quabenia.reader.move.received", true));
        } else {
            activity.setResult(MoveReceiverActivity.resultCanceled);
        }
        // Runs after setResult on both paths, since a result set after finish may not reach the
        // caller.
        activity.finish();
    }
}
