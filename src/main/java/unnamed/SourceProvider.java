package unnamed;

/**
 * Single-method interface that returns an Source source.
 */
public interface SourceProvider {
    Source getSource();
}
