/*
 * A mutable builder for TrackFormat; the copying constructor lets a format be edited and rebuilt
 * while its other fields are kept.
 */
package unnamed;

public final class TrackFormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
    /** Long.MAX_VALUE: sample times are not offset. */
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public TrackFormatBuilder() {}

    /**
     * Copies all three fields, so new TrackFormat(new TrackFormatBuilder(f)) matches f field by
     * field.
     */
    public TrackFormatBuilder(TrackFormat format) {
        this.containerMimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
    }

    /**
     * The setters return this, so calls can be chained before the builder is handed to
     * TrackFormat.
     */
    public TrackFormatBuilder setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
        return this;
    }

    public TrackFormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
