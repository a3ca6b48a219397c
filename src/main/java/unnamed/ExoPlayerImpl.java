/*
 * Holds a timeline list and a period index set at construction and returns them as the player's
 * current state; both fields are public and can be changed later.
 */
package unnamed;

import java.util.List;

/** ExoPlayer's player implementation: the current timeline and period. */
public final class ExoPlayerImpl implements Player {
    public List<?> timeline;
    public int periodIndex;

    public ExoPlayerImpl(List<?> timeline, int periodIndex) {
        this.timeline = timeline;
        this.periodIndex = periodIndex;
    }

    @Override
    public List<?> getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int currentPeriodIndex() {
        return periodIndex;
    }
}
