package unnamed;

/** The object that a DelegatingWrapper hands its work to. */
public interface WrappedDelegate {
}
