package unnamed;

/** Kind 0: stores the event with its context in the scheduler's store. */
public final class qz implements Runnable {
    public final int kind;
    public final sz scheduler;
    public final hf context;
    public final ye event;

    public qz(int kind, sz scheduler, hf context, ye event) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override public void run() {
        scheduler.e.record(new KeyValue(context, event));
    }
}
