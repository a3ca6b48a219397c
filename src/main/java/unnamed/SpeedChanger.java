/*
 * Holds only state: target speed and pitch, pending and active input and output formats, and two
 * byte buffers; no processing method is defined here.
 */
package unnamed;

import java.nio.ByteBuffer;

/** ExoPlayer's SonicAudioProcessor, the last stage of the chain. */
public final class SpeedChanger implements AudioStage {
    public float speed;
    public float pitch;
    public AudioFormatInfo pendingInputFormat;
    public AudioFormatInfo pendingOutputFormat;
    public AudioFormatInfo inputFormat;
    public AudioFormatInfo outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    /** -1: the output rate follows the input rate. */
    public int pendingOutputSampleRate;
}
