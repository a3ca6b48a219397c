package unnamed;

/** The scope that a ScopedWrapper works in. */
public interface WrapperScope {
}
