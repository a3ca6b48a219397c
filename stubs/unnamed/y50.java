package unnamed;

/** Flutter stand-in: an event channel's sink, as Flutter's EventChannel.EventSink. */
public interface y50 {
    void a(Object event);
}
