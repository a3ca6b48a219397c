/*
 * Tracks the media periods that matter to playback and the timeline each was last seen in.
 * findCurrentPlayerMediaPeriodInQueue reads the player's current period uid from its timeline and
 * matches it against the queue. updateMediaPeriodTimelines rebuilds the id-to-timeline map
 * whenever a new timeline arrives, carrying old entries forward for periods it no longer holds.
 * mediaPeriodQueue must hold a FrozenList before an update runs, since it is cast there.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * ExoPlayer's MediaPeriodQueueTracker: the queue, its playing period, the reading period, the
 * player's current period, and the timeline each of these periods is known in.
 */
public final class MediaPeriodQueueTracker {
    public final TimelinePeriod period = new TimelinePeriod();
    public Object mediaPeriodQueue;
    public HashMap<MediaPeriodId, List<?>> mediaPeriodTimelines = new HashMap<>();
    public MediaPeriodId currentPlayerMediaPeriod;
    public MediaPeriodId playingMediaPeriod;
    public MediaPeriodId readingMediaPeriod;

    /** The queue's period that the player is in, else the playing period when the queue is empty and it matches. */
    public static MediaPeriodId findCurrentPlayerMediaPeriodInQueue(Player player, FrozenList queue, MediaPeriodId playing, TimelinePeriod period) {
        List<?> timeline = player.getCurrentTimeline();
        // An empty timeline gives a null uid; the uid is written into the caller's period as
        // scratch. Example: with timeline [a, b] and current index 1 the uid is b, so the first
        // queue id whose uid is b is returned.
        period.uid = timeline.isEmpty() ? null : timeline.get(player.currentPeriodIndex());
        for (Object id : queue) {
            if (Checks.areEqual(((MediaPeriodId) id).periodUid, period.uid)) {
                return (MediaPeriodId) id;
            }
        }
        // With a non-empty queue and no match the answer is null, even when the playing period
        // matches.
        return queue.isEmpty() && playing != null && Checks.areEqual(playing.periodUid, period.uid) ? playing : null;
    }

    /** Maps every tracked period to this timeline when it holds the period, else keeps its old timeline. */
    public void updateMediaPeriodTimelines(List<?> timeline) {
        // A fresh map replaces the old one at the end, so any id not added here drops out.
        HashMap<MediaPeriodId, List<?>> timelines = new HashMap<>();
        FrozenList queue = (FrozenList) mediaPeriodQueue;
        // With an empty queue, only the playing and reading periods stand in for it.
        if (queue.isEmpty()) {
            put(timelines, playingMediaPeriod, timeline);
            put(timelines, readingMediaPeriod, timeline);
        } else {
            for (Object id : queue) {
                put(timelines, (MediaPeriodId) id, timeline);
            }
        }
        // The player's current period is added either way; put skips it when it is null.
        put(timelines, currentPlayerMediaPeriod, timeline);
        mediaPeriodTimelines = timelines;
    }

    private void put(HashMap<MediaPeriodId, List<?>> timelines, MediaPeriodId id, List<?> timeline) {
        if (id == null) {
            return;
        }
        // Example: if the id's uid is absent from the new timeline but the id was mapped to T0
        // before, it keeps T0; if it is absent from both, it is left out.
        List<?> known = timeline.contains(id.periodUid) ? timeline : mediaPeriodTimelines.get(id);
        if (known != null) {
            timelines.put(id, known);
        }
    }
}
