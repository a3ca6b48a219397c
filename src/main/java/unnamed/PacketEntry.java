/*
 * Holds one event's two strings, two long values and payload bytes; the payload array is kept as
 * passed, not copied.
 */
package unnamed;

/** ExoPlayer's EventMessage, as PacketEncoder writes it. */
public final class PacketEntry {
    public final String tag;
    public final String label;
    public final long firstValue;
    public final long secondValue;
    public final byte[] payload;

    public PacketEntry(String tag, String label, long firstValue, long secondValue, byte[] payload) {
        this.tag = tag;
        this.label = label;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.payload = payload;
    }
}
