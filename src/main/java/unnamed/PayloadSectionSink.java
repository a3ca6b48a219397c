/*
 * init supplies the time adjuster, output and track ids that later writeSample calls rely on.
 */
package unnamed;

/** ExoPlayer's SectionPayloadReader: gets a track at init, then one payload per section. */
public interface PayloadSectionSink {
    void init(TimeAdjuster adjuster, ExtractorSink output, TrackIds trackIds);

    void writeSample(ParsableByteArray data);
}
