package unnamed;

/** The transport's schedule callback; the kind 4 task does not keep it. */
public interface yc1 {
}
