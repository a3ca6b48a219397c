/*
 * Gives the context a suspended task resumes in, and accepts its result.
 */
package unnamed;

/** What runs after a suspension, as Kotlin's Continuation; results use ResultFailure for failures. */
public interface TaskContinuation {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
