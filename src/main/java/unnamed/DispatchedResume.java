/*
 * Resumes a continuation either in place or through its dispatcher. resumeWith asks whether a hop
 * is needed; if none is, it resumes directly. Otherwise it stores the outcome in state and
 * dispatches itself, and the dispatcher later calls run. run takes the stored outcome, installs
 * the thread context, resumes and restores the context. Because state is shared between the two
 * calls, each dispatch must be followed by exactly one run.
 */
package unnamed;

/**
 * A continuation that resumes through its dispatcher, as kotlinx's DispatchedContinuation. When
 * dispatched, state holds the outcome (CompletedFailure for a failure) until run resumes with it.
 */
public final class DispatchedResume implements TaskContinuation, Runnable {
    public final Dispatcher dispatcher;
    public final TaskContinuation continuation;
    /**
     * UNDEFINED_MARKER means no outcome is waiting; run sets it back after taking the outcome.
     */
    public Object state = WireFormatUtil.UNDEFINED_MARKER;
    /** 1 is cancellable: a run while the job is cancelled resumes with its cancellation. */
    public int resumeMode;
    /**
     * Passed to ThreadContexts.update as the thread state to install while the continuation
     * resumes.
     */
    public Object countOrElement;

    public DispatchedResume(Dispatcher dispatcher, TaskContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public ExecutionContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        ExecutionContext context = continuation.getContext();
        Throwable exception = OutcomeBox.exceptionOf(result);
        if (dispatcher.isDispatchNeeded(context)) {
            // Failures are boxed as CompletedFailure so that run can tell them apart from plain
            // results.
            state = exception == null ? result : new CompletedFailure(exception, false);
            // Mode 0 means the job cancellation check in run is skipped for this dispatch.
            resumeMode = 0;
            WireFormatUtil.dispatchSafely(dispatcher, context, this);
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public void run() {
        Object outcome = state;
        // Cleared before resuming, so that no stale outcome stays in the object after this run.
        state = WireFormatUtil.UNDEFINED_MARKER;
        ExecutionContext context = continuation.getContext();
        Object oldState = ThreadContexts.update(context, countOrElement);
        try {
            Throwable exception = outcome instanceof CompletedFailure ? ((CompletedFailure) outcome).cause : null;
            // Only a successful outcome in cancellable mode looks up the job; a stored failure is
            // delivered as it is, even when the job was cancelled.
            WorkHandle job = exception == null && resumeMode == 1 ? (WorkHandle) context.get(ContextKeys.JOB_KEY) : null;
            // An inactive job replaces the value with its cancellation. For example, mode 1 with a
            // cancelled job delivers ResultFailure(cancellation) instead of the stored value.
            if (job != null && !job.isActive()) continuation.resumeWith(new ResultFailure(job.getCancellationException()));
            else continuation.resumeWith(exception != null ? new ResultFailure(exception) : outcome);
        } catch (Throwable e) {
            // Anything thrown while resuming is rethrown as an Error.
            handleFatalException(e);
        } finally {
            // Runs even when resuming threw, so the thread gets its previous context back and
            // keeps none of this coroutine's state.
            ThreadContexts.restore(context, oldState);
        }
    }

    /** A failure inside the resume machinery itself, not in the resumed code's own handling. */
    public void handleFatalException(Throwable exception) {
        throw new Error("Fatal exception in coroutines machinery for " + this, exception);
    }
}
