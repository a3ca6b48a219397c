package unnamed;

/** What runs after a suspension, as Kotlin's Continuation; results use yl1 for failures. */
public interface TaskContinuation {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
