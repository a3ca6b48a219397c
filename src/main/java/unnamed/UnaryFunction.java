/*
 * invoke takes and returns an untyped object, so callers cast the result themselves.
 */
package unnamed;

/** A function of one value, as Kotlin's Function1. */
public interface UnaryFunction {
    Object invoke(Object obj);
}
