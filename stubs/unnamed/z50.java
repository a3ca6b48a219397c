package unnamed;

/** Flutter stand-in: an event channel's stream handler, as Flutter's EventChannel.StreamHandler. */
public interface z50 {
    /** Dart started listening; events go to the sink. */
    void f(y50 events);

    void onCancel();
}
