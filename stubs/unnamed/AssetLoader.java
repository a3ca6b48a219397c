package unnamed;

/** Flutter stand-in: finds the APK asset path of a Flutter asset, as FlutterLoader does. */
public interface AssetLoader {
    String lookupKeyForAsset(String asset);
}
