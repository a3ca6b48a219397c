/*
 * Immutable sample rate, channel count and encoding of an audio stream.
 */
package unnamed;

/** ExoPlayer's AudioProcessor.AudioFormat. */
public final class AudioFormatInfo {
    /**
     * The shared sentinel with -1 in all three fields.
     */
    public static final AudioFormatInfo NOT_SET = new AudioFormatInfo(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public AudioFormatInfo(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
