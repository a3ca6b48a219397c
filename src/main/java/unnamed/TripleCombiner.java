/*
 * Declares one method that takes three Objects and returns an Object, and extends FunctionMarker.
 */
package unnamed;

public interface TripleCombiner extends FunctionMarker {
    Object combine(Object first, Object second, Object third);
}
