/*
 * A single-method encoder; failures while writing surface as IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes one value, whole, to the context. */
public interface ValueEncoder {
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
