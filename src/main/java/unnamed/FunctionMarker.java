package unnamed;

/** Marks a function type, as Kotlin's Function. */
public interface FunctionMarker {
}
