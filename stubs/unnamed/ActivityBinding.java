package unnamed;

/** Flutter stand-in: the host activity as a plugin sees it, as Flutter's ActivityPluginBinding. */
public interface ActivityBinding {
}
