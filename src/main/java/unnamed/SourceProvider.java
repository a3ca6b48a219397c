package unnamed;

/**
 * Single-method interface that returns a Source.
 */
public interface SourceProvider {
    Source getSource();
}
