package unnamed;

import java.util.List;

/** ExoPlayer's player implementation: the current timeline and period. */
public final class l70 implements yf1 {
    public List<?> timeline;
    public int periodIndex;

    public l70(List<?> timeline, int periodIndex) {
        this.timeline = timeline;
        this.periodIndex = periodIndex;
    }

    @Override
    public List<?> j() {
        return timeline;
    }

    @Override
    public int currentPeriodIndex() {
        return periodIndex;
    }
}
