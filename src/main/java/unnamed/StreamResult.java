/*
 * An immutable pair of an opened input stream and the StreamInfo that describes it.
 */
package unnamed;

import java.io.InputStream;

public final class StreamResult {
    public final InputStream stream;
    public final StreamInfo info;

    public StreamResult(InputStream stream, StreamInfo info) {
        this.stream = stream;
        this.info = info;
    }
}
