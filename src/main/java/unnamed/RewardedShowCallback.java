/*
 * Builds its reply map from two AdShowState flags when run executes, so the map reports their
 * values at that moment rather than at construction.
 */
package unnamed;

/** Answers "showRewarded" with whether the ad was shown and rewarded. */
public final class RewardedShowCallback implements Runnable {
    public final ResultRelay reply;
    public final AdShowState shown;
    public final AdShowState rewarded;

    public RewardedShowCallback(ResultRelay reply, AdShowState shown, AdShowState rewarded) {
        this.reply = reply;
        this.shown = shown;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        reply.deliver(Maps.mapOf(new KeyValue("shown", shown.shown), new KeyValue("rewarded", rewarded.shown)));
    }
}
