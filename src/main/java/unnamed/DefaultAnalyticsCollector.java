/*
 * Holds the media period queue tracker, fixed at construction, and the player, which starts null
 * and is set from outside.
 */
package unnamed;

/** ExoPlayer's DefaultAnalyticsCollector: its queue tracker and player. */
public final class DefaultAnalyticsCollector {
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker;
    public Player player;

    public DefaultAnalyticsCollector(MediaPeriodQueueTracker mediaPeriodQueueTracker) {
        this.mediaPeriodQueueTracker = mediaPeriodQueueTracker;
    }
}
