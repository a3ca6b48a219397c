/*
 * Wraps a java.util.Base64 encoder; withoutPadding returns a new instance and leaves this one
 * unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Base64;

/** Base64 text encoding; standard is the RFC 4648 alphabet with padding. */
public final class BaseEncoder {
    public static final BaseEncoder standard = new BaseEncoder(Base64.getEncoder());

    public final Base64.Encoder encoder;

    public BaseEncoder(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    public BaseEncoder withoutPadding() {
        return new BaseEncoder(encoder.withoutPadding());
    }

    /** Encodes the first length bytes. */
    public String encode(int length, byte[] bytes) {
        // copyOf trims or zero-pads to length: encode(2, {1,2,3}) encodes {1,2} as "AQI=", or
        // "AQI" without padding.
        return encoder.encodeToString(Arrays.copyOf(bytes, length));
    }
}
