/*
 * A single-method callback that takes one object and returns nothing.
 */
package unnamed;

/** An action on one value, as Kotlin's (T) -> Unit. */
public interface ObjectAction {
    void invoke(Object obj);
}
