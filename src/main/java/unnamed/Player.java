/*
 * A read-only view of a player: a list of periods and the current index into it.
 */
package unnamed;

import java.util.List;

/** ExoPlayer's Player, as far as the queue tracker reads it; a timeline is its list of period uids. */
public interface Player {
    List<?> getCurrentTimeline();

    int currentPeriodIndex();
}
