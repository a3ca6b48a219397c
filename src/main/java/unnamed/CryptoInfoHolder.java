/*
 * Mutable holder bundling a MediaCodec.CryptoInfo with flags, a key index, a mode and a
 * presentation timestamp.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int flags;
    public int keyIndex;
    public int mode;
    public long presentationTimeUs;
}
