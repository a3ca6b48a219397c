/*
 * Empty execution context singleton: it holds no elements, so lookup returns null, removing a key
 * returns itself, adding a context returns that context, and fold returns the initial value.
 */
package unnamed;

import java.io.Serializable;

public final class NoContext implements ExecutionContext, Serializable
{
    public static final NoContext INSTANCE = new NoContext();

    @Override
    public final Object fold(final Object o, final TwoArgFunction operation) {
        return o;
    }

    @Override
    public final ContextElement get(final ContextKey key) {
        // getClass() only forces a NullPointerException on a null key, and its result is
        // discarded.
        key.getClass();
        return null;
    }

    @Override
    public final ExecutionContext minusKey(final ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final ExecutionContext plus(final ExecutionContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0.
        return 0;
    }
}
