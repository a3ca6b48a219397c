/*
 * Maps a track id and its type to the output that receives that track's samples.
 */
package unnamed;

/** ExoPlayer's ExtractorOutput: hands out one output per track id. */
public interface ExtractorSink {
    SampleOutput track(int id, int type);
}
