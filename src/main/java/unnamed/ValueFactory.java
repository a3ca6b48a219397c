/*
 * A single-method supplier; each call may return a different object.
 */
package unnamed;

/** Provides a value each time it is asked; LazyInstance keeps the first. */
public interface ValueFactory {
    Object buildTransport();
}
