/*
 * An empty final class that ResponseInfoWrapper and ResponseListener pass around.
 */
package unnamed;

public final class ResponseInfo {
}
