/*
 * Chooses its behaviour by kind. Kind 0 always throws EncodingException naming the value's class,
 * and any other kind writes the value as a ReportBatch JSON object.
 */
package unnamed;

import java.io.IOException;

/** Kind 0: the fallback, which fails for any value; kind 1: a ReportBatch as {"logRequest":[...]}. */
public final class DefaultValueEncoder implements ValueEncoder {
    public final int kind;

    public DefaultValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override public void encode(Object value, JsonEncoderContext context) throws IOException {
        if (kind == 0) throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        // Every nonzero kind takes this path and casts to ReportBatch, so any other value throws
        // ClassCastException.
        context.begin().add("logRequest", ((ReportBatch) value).logRequests).end();
    }
}
