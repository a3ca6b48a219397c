/*
 * An immutable snapshot of a TrackFormatBuilder: the constructor copies all three fields, so later
 * changes to the builder don't alter the format.
 */
package unnamed;

/** ExoPlayer's Format, as far as the section readers use it. */
public final class TrackFormat {
    public final String containerMimeType;
    public final String sampleMimeType;
    public final long subsampleOffsetUs;

    public TrackFormat(TrackFormatBuilder builder) {
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }
}
