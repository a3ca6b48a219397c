package unnamed;

/** The key that finds one kind of element in an ExecutionContext; compared by identity. */
public interface ContextKey {
}
