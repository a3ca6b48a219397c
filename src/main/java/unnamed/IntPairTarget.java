/*
 * A single-method callback that takes two int values.
 */
package unnamed;

public interface IntPairTarget {
    void apply(int first, int second);
}
