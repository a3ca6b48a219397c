/*
 * An empty final class, passed to RequestSource.fetch as its argument.
 */
package unnamed;

public final class RequestParams {
}
