package unnamed;

/** A coroutine started undispatched, which restores the thread context itself when it ends. */
public interface UndispatchedCoroutine {
    /** True when the caller is to restore the thread context now. */
    boolean clearThreadContext();
}
