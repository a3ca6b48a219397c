package io.flutter.embedding.engine;

/** Flutter stand-in: the engine's native interface; it keeps the display metrics it is given. */
public final class FlutterJNI {
    public int displayId;
    public float displayWidth;
    public float displayHeight;
    public float displayDensity;

    /**
     * Stores only; Flutter's passes them to native code.
     */
    public void updateDisplayMetrics(int displayId, float width, float height, float density) {
        this.displayId = displayId;
        displayWidth = width;
        displayHeight = height;
        displayDensity = density;
    }
}
