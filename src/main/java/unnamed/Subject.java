package unnamed;

/** The object that a filter or a flag message is about. */
public interface Subject {
}
