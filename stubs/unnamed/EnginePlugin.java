package unnamed;

/** Flutter stand-in: a plugin that the engine attaches, as Flutter's FlutterPlugin. */
public interface EnginePlugin {
    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);
}
