/*
 * An immutable holder of one stream's byte size.
 */
package unnamed;

/** What comes with a stream: its size in bytes, -1 when unknown. */
public final class StreamInfo {
    public final long size;

    public StreamInfo(long size) {
        this.size = size;
    }
}
