package unnamed;

/** One element of an ExecutionContext. */
public interface ContextElement {
}
