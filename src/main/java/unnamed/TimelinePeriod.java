/*
 * Holds one mutable field, uid, which starts null.
 */
package unnamed;

/** ExoPlayer's Timeline.Period, reused as scratch: the uid of the period last looked up. */
public final class TimelinePeriod {
    public Object uid;
}
