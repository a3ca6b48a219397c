package unnamed;

/** The content that a PayloadHolder points to. */
public interface Payload {
}
