/*
 * fetch may throw any Exception, so callers must handle checked failures.
 */
package unnamed;

/** Fetches a value for the parameters. */
public interface RequestSource {
    Object fetch(RequestParams params) throws Exception;
}
