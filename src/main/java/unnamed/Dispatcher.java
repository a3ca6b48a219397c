/*
 * A dispatcher says whether a context must hop threads and, when it must, runs the block through
 * dispatch.
 */
package unnamed;

/** Decides where a coroutine resumes, as kotlinx's CoroutineDispatcher. */
public interface Dispatcher {
    boolean isDispatchNeeded(ExecutionContext context);

    void dispatch(ExecutionContext context, Runnable block);
}
