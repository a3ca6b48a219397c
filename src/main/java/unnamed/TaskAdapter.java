package unnamed;

/** Kind 10: fetches from the source and settles the result with the value or the failure. */
public final class TaskAdapter implements Runnable {
    public final AppBridge owner;
    public final RequestSource source;
    public final RequestParams params;
    public final ResultFuture result;
    public final int kind;

    public TaskAdapter(AppBridge owner, RequestSource source, RequestParams params, ResultFuture result, int kind, boolean unused) {
        this.owner = owner;
        this.source = source;
        this.params = params;
        this.result = result;
        this.kind = kind;
    }

    @Override public void run() {
        try {
            ((SettableResult) result).set(source.fetch(params));
        } catch (Exception e) {
            ((SettableResult) result).setException(e);
        }
    }
}
