package unnamed;

import java.util.ArrayDeque;

/** The tasks queued on an event loop, first in first out. */
public final class TaskDeque extends ArrayDeque<Runnable> {
}
