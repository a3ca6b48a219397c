/*
 * An immutable record of one sync frame's sample rate, frame size, sample count and a flag.
 */
package unnamed;

/** The sync frame that parseAc3Header reads. */
public final class AudioFormat {
    public final int sampleRate;
    public final int frameSize;
    /** Samples per frame, from the frequency table; 0 for an unknown rate index. */
    public final int sampleCount;
    public final boolean flag;

    public AudioFormat(int sampleRate, int frameSize, int sampleCount, boolean flag) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
        this.flag = flag;
    }
}
