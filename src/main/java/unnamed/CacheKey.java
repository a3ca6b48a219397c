/*
 * Immutable pair of a track-type bitmask and a flag, used as a value key: equals and hashCode both
 * use exactly these two fields, so keys built from equal values match the same entry.
 */
package unnamed;

public final class CacheKey {
    public final int trackTypeBitmask;
    public final boolean allowMultipleOverlappingRepeatedTrackSelections;

    public CacheKey(int trackTypeBitmask, boolean allowMultipleOverlappingRepeatedTrackSelections) {
        this.trackTypeBitmask = trackTypeBitmask;
        this.allowMultipleOverlappingRepeatedTrackSelections = allowMultipleOverlappingRepeatedTrackSelections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        CacheKey otherCacheKey = (CacheKey)other;
        return this.trackTypeBitmask == otherCacheKey.trackTypeBitmask && this.allowMultipleOverlappingRepeatedTrackSelections == otherCacheKey.allowMultipleOverlappingRepeatedTrackSelections;
    }

    @Override
    public final int hashCode() {
        // Scales the mask by 31 and adds the flag as 0 or 1; for example mask 3 with true gives
        // 94, and with false gives 93.
        return this.trackTypeBitmask * 31 + (this.allowMultipleOverlappingRepeatedTrackSelections ? 1 : 0);
    }
}
