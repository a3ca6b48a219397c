package unnamed;

/** ExoPlayer's MediaPeriodQueue, as far as BackgroundTask kind 8 reads it. */
public final class MediaPeriodQueue {
    /** The analytics collector, a DefaultAnalyticsCollector. */
    public Object analyticsCollector;
}
