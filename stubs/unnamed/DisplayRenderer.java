package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/** Flutter stand-in: the renderer, which hands display metrics to the engine. */
public final class DisplayRenderer {
    public final FlutterJNI engine;

    public DisplayRenderer(FlutterJNI engine) {
        this.engine = engine;
    }
}
