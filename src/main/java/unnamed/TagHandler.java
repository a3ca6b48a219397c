package unnamed;

/** Handles the values tagged for it. */
public interface TagHandler {
}
