package unnamed;

/** ExoPlayer's name for the peekable input; one type with PeekSource. */
public interface ExtractorInput extends PeekSource {
}
