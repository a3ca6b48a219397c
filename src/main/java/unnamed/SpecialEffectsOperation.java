/*
 * Tracks the effects still running for one fragment and sets complete once that list empties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** fragment's special-effects operation on its fragment; it completes when its last effect does. */
public final class SpecialEffectsOperation {
    public final Fragment fragment;
    public final List<AnimatorEffect> effects = new ArrayList<>();
    public boolean complete;

    public SpecialEffectsOperation(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Completes effect; when it was the last one running, the operation completes. */
    public void completeEffect(AnimatorEffect effect) {
        // remove is true only while the effect is still listed, so an unknown or repeated effect
        // changes nothing; with two effects, only the second completion sets complete.
        if (effects.remove(effect) && effects.isEmpty()) complete = true;
    }
}
