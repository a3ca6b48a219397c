/*
 * Task that owns an optional call, reports its response info to a listener under the task id, and
 * releases the call on request.
 */
package unnamed;

public final class ResponseTask extends IdentifiedTask implements Releasable {
    public final ResponseListener listener;
    public TaskCall call;

    public ResponseTask(int id, ResponseListener listener, String url, RequestMethod method, RequestHeaders headers, CallFactory factory) {
        super(id);
        this.listener = listener;
    }

    @Override
    public final void release() {
        // Releases call once; nulling it makes a second release() do nothing.
        Call current = this.call;
        if (current != null) {
            current.release();
            this.call = null;
        }
    }

    @Override
    public final CallHandle getHandle() {
        // Returns null while no call is set; otherwise a fresh handle on every invocation.
        TaskCall current = this.call;
        if (current == null) {
            return null;
        }
        return new TaskCallHandle(current, 0);
    }

    @Override
    public final void report() {
        Call current = this.call;
        // Without a call, report does nothing and the listener is not notified.
        if (current != null) {
            this.listener.onResponse(this.id, current.getResponseInfo());
        }
    }
}
