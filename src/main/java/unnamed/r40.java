package unnamed;

import android.content.Context;

/** emoji2's background loader of the default emoji font for context b. */
public final class r40 {
    public final Context b;

    public r40(Context b) {
        this.b = b;
    }
}
