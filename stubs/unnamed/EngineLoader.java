package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

/** Flutter stand-in: the loader, as FlutterLoader; Flutter's assets sit under flutter_assets/. */
public final class EngineLoader implements AssetLoader {
    public boolean initialized;
    public boolean initializing;
    public FlutterJNI flutterJNI;
    public ExecutorService executorService;

    @Override
    public String lookupKeyForAsset(String asset) {
        return new AotBundleConfig(null, null, null, 0).assetsPath + "/" + asset;
    }
}
