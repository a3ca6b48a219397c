package unnamed;

/** ExoPlayer's MediaPeriodQueue, as far as BackgroundTask kind 8 reads it. */
public final class h21 {
    /** The analytics collector, an sx. */
    public Object j;
}
