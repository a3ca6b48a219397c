package unnamed;

/** Flutter stand-in: an event channel's sink, as Flutter's EventChannel.EventSink. */
public interface EventSink {
    void success(Object event);
}
