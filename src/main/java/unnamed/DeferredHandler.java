package unnamed;

/** A callback kept until its answer is due. */
public interface DeferredHandler {
}
