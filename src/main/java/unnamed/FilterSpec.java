package unnamed;

/** What a result filter was built for. */
public interface FilterSpec {
}
