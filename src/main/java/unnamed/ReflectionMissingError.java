/*
 * An Error, not an Exception, so ordinary catch blocks for Exception won't swallow it.
 */
package unnamed;

public final class ReflectionMissingError extends Error {
    public ReflectionMissingError(String message) {
        super(message);
    }
}
