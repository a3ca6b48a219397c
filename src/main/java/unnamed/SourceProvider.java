package unnamed;

/**
 * Single-method interface that returns an oc5 source.
 */
public interface SourceProvider {
    oc5 getSource();
}
