package unnamed;

/** Flutter stand-in: a plugin that follows the host activity, as Flutter's ActivityAware. */
public interface ActivityAwarePlugin {
    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityBinding binding);

    void onDetachedFromActivity();
}
