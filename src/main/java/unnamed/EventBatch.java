package unnamed;

/** A batch of events for ResultCallback.onEvent. */
public interface EventBatch {
}
