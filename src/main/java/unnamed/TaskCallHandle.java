/*
 * A CallHandle that holds one TaskCall, fixed at construction.
 */
package unnamed;

/** Kind 0: a handle on a call. */
public final class TaskCallHandle implements CallHandle {
    public final TaskCall call;

    public TaskCallHandle(TaskCall call, int kind) {
        this.call = call;
    }
}
