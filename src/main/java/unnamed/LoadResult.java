package unnamed;

/** What a load hands to onResult. */
public interface LoadResult {
}
