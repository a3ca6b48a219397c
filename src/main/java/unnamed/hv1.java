package unnamed;

import java.util.ArrayList;
import java.util.List;

/** fragment's special-effects operation on fragment c; it completes when its last effect does. */
public final class hv1 {
    public final dg0 c;
    public final List<vz> effects = new ArrayList<>();
    public boolean complete;

    public hv1(dg0 c) {
        this.c = c;
    }

    /** Completes effect; when it was the last one running, the operation completes. */
    public void c(vz effect) {
        if (effects.remove(effect) && effects.isEmpty()) complete = true;
    }
}
