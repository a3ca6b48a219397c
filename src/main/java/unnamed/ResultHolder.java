/*
 * One public mutable field, which is null until written.
 */
package unnamed;

/** A slot that a block fills and its caller reads afterwards. */
public final class ResultHolder {
    public Object value;
}
