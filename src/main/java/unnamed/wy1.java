package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/** appcompat's SupportMenuInflater. */
public final class wy1 extends MenuInflater {
    public wy1(Context context) {
        super(context);
    }
}
