package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * ExoPlayer's MediaPeriodQueueTracker: the queue b, its playing period e, the reading period f,
 * the player's current period d, and in c the timeline each of these periods is known in.
 */
public final class rh2 {
    public final n12 a = new n12();
    public Object b;
    public HashMap<k21, List<?>> c = new HashMap<>();
    public k21 d;
    public k21 e;
    public k21 f;

    /** The queue's period that the player is in, else the playing period when the queue is empty and it matches. */
    public static k21 j(yf1 player, FrozenList queue, k21 playing, n12 period) {
        List<?> timeline = player.j();
        period.uid = timeline.isEmpty() ? null : timeline.get(player.currentPeriodIndex());
        for (Object id : queue) {
            if (Checks.areEqual(((k21) id).a, period.uid)) {
                return (k21) id;
            }
        }
        return queue.isEmpty() && playing != null && Checks.areEqual(playing.a, period.uid) ? playing : null;
    }

    /** Maps every tracked period to this timeline when it holds the period, else keeps its old timeline. */
    public void o(List<?> timeline) {
        HashMap<k21, List<?>> timelines = new HashMap<>();
        FrozenList queue = (FrozenList) b;
        if (queue.isEmpty()) {
            put(timelines, e, timeline);
            put(timelines, f, timeline);
        } else {
            for (Object id : queue) {
                put(timelines, (k21) id, timeline);
            }
        }
        put(timelines, d, timeline);
        c = timelines;
    }

    private void put(HashMap<k21, List<?>> timelines, k21 id, List<?> timeline) {
        if (id == null) {
            return;
        }
        List<?> known = timeline.contains(id.a) ? timeline : c.get(id);
        if (known != null) {
            timelines.put(id, known);
        }
    }
}
