/*
 * Adapts a stored pair of ints into an action that casts its argument to IntPairTarget and passes
 * both values, in order, to its apply method.
 */
package unnamed;

public final class IntPairConsumer implements ObjectAction {
    public final int first;
    public final int second;

    public IntPairConsumer(
        final int first,
        final int second
    ) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(final Object obj) {
        ((IntPairTarget) obj).apply(this.first, this.second);
    }
}
