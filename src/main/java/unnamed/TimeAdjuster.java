/*
 * Keeps the first sample time fixed at construction, while the offset and the last timestamp start
 * unset.
 */
package unnamed;

/**
 * ExoPlayer's TimestampAdjuster. Long.MIN_VALUE + 1 marks an unset time; a first sample time of
 * Long.MAX_VALUE means the offset comes from elsewhere, so there is no first sample time.
 */
public final class TimeAdjuster {
    public final long firstSampleUs;
    public long offsetUs = -9223372036854775807L;
    /** The last unadjusted sample time. */
    public long lastTimestampUs = -9223372036854775807L;

    public TimeAdjuster(long firstSampleUs) {
        this.firstSampleUs = firstSampleUs;
    }

    public synchronized long firstSampleTimestampUs() {
        // For example, new TimeAdjuster(0) gives 0, and new TimeAdjuster(Long.MAX_VALUE) gives the
        // unset marker Long.MIN_VALUE + 1.
        return firstSampleUs == Long.MAX_VALUE ? -9223372036854775807L : firstSampleUs;
    }
}
