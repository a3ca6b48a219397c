package unnamed;

/** A source that a SourceProvider gives. */
public interface oc5 {
}
