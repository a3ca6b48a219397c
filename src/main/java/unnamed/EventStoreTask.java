/*
 * Stores an event paired with its transport context as one KeyValue through the scheduler's
 * recorder; as a Runnable, it can be handed to an executor.
 */
package unnamed;

/** Kind 0: stores the event with its context in the scheduler's store. */
public final class EventStoreTask implements Runnable {
    public final int kind;
    public final TransportScheduler scheduler;
    public final TransportContext context;
    public final TransportEvent event;

    public EventStoreTask(int kind, TransportScheduler scheduler, TransportContext context, TransportEvent event) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override public void run() {
        scheduler.recorder.record(new KeyValue(context, event));
    }
}
