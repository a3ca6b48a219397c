/*
 * Gives every thread its own EventLoop, created lazily, so use counts never mix between threads.
 */
package unnamed;

public final class EventLoops {
    private static final ThreadLocal<EventLoop> LOOPS = ThreadLocal.withInitial(EventLoop::new);

    /** The calling thread's loop, made on first use. */
    public static EventLoop current() {
        return LOOPS.get();
    }
}
