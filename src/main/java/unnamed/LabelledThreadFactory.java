/*
 * Threads come back unstarted and named by label. By Java's rule they inherit daemon status and
 * priority from the thread that calls newThread, and kind does not change this.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Kind 1: every thread gets the same label. */
public final class LabelledThreadFactory implements ThreadFactory {
    public final int kind;
    public final String label;

    public LabelledThreadFactory(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, label);
    }
}
