/*
 * Hands out track ids in fixed steps; Integer.MIN_VALUE in trackId means no id has been generated
 * yet, and checkInitialized reports that through Failures.illegalState.
 */
package unnamed;

/** ExoPlayer's TrackIdGenerator: ids start at firstTrackId and step by increment. */
public final class TrackIds {
    public final int firstTrackId;
    public final int increment;
    public int trackId = Integer.MIN_VALUE;

    public TrackIds(int firstTrackId, int increment) {
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public void generateNewId() {
        // The first call yields firstTrackId and later calls add increment: with 1 and 2, the ids
        // go 1, 3, 5.
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + increment;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            Failures.illegalState("generateNewId() must be called before retrieving ids.");
        }
    }
}
