/*
 * An immutable pair of a ResultSink and the StreamInfo it was created with.
 */
package unnamed;

public final class StreamSession {
    public final ResultSink sink;
    public final StreamInfo defaultInfo;

    public StreamSession(ResultSink sink, StreamInfo defaultInfo) {
        this.sink = sink;
        this.defaultInfo = defaultInfo;
    }
}
