/*
 * Counts a thread's users and queues unconfined tasks to run later on that same thread.
 */
package unnamed;

/**
 * A thread's loop of unconfined resumes, as kotlinx's EventLoop. Each unconfined user adds 2^32 to
 * useCount, so a count of 2^32 or more means a resume is already running on this thread.
 */
public final class EventLoop {
    public long useCount;
    public TaskDeque unconfinedQueue;

    public void incrementUseCount(boolean unconfined) {
        // A plain user adds 1, so the low 32 bits count plain users apart from unconfined ones.
        useCount += unconfined ? 4294967296L : 1L;
    }

    public void decrementUseCount() {
        // Removes one unconfined use only; uses added with 1 are not undone here.
        useCount -= 4294967296L;
    }

    /** Runs the oldest queued task; false when none is queued. */
    public boolean processNextUnconfined() {
        // A loop with no queue yet answers false.
        Runnable task = unconfinedQueue == null ? null : unconfinedQueue.pollFirst();
        if (task == null) return false;
        task.run();
        return true;
    }
}
