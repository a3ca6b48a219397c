/*
 * The value that update returns is the state that restore later receives back.
 */
package unnamed;

/**
 * Thread-local state that a context's elements set while a coroutine runs, as kotlinx's
 * ThreadContextKt. No element of this build sets any, so there is never a state to restore.
 */
public final class ThreadContexts {
    public static final NamedSymbol NO_ELEMENTS = new NamedSymbol("NO_THREAD_ELEMENTS", 4);

    public static Object update(ExecutionContext context, Object countOrElement) {
        // Ignores both arguments and returns the one shared marker object.
        return NO_ELEMENTS;
    }

    /**
     * Has nothing to undo, whatever oldState holds.
     */
    public static void restore(ExecutionContext context, Object oldState) {
    }
}
