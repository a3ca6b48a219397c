/*
 * A MenuInflater subclass that adds nothing beyond being built from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/** appcompat's SupportMenuInflater. */
public final class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
