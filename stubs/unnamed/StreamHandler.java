package unnamed;

/** Flutter stand-in: an event channel's stream handler, as Flutter's EventChannel.StreamHandler. */
public interface StreamHandler {
    /** Dart started listening; events go to the sink. */
    void onListen(EventSink events);

    /**
     * Unlike Flutter's, onListen and onCancel here take no arguments object.
     */
    void onCancel();
}
