package unnamed;

import java.util.List;

/** ExoPlayer's Player, as far as the queue tracker reads it; a timeline is its list of period uids. */
public interface yf1 {
    List<?> j();

    int currentPeriodIndex();
}
