/*
 * Offers one shared direct, zero-capacity buffer in native byte order as the stages' common empty
 * buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** ExoPlayer's AudioProcessor: one stage of the audio processing chain. */
public interface AudioStage {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
