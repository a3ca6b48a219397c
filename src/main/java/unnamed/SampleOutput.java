/*
 * A sink for one extracted track: format describes the samples, sampleData streams their bytes,
 * and sampleMetadata closes each sample with its time and flags.
 */
package unnamed;

/** ExoPlayer's TrackOutput: receives one track's format, sample bytes and sample times. */
public interface SampleOutput {
    void format(TrackFormat format);

    /** Consumes size bytes of data. */
    void sampleData(int size, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
