/*
 * invoke takes and returns untyped objects, so callers cast the results themselves.
 */
package unnamed;

/** A function of two values, as Kotlin's Function2. */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
