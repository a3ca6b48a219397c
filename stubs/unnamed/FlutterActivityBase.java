package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Flutter stand-in: the activity base, as Flutter's FlutterActivity. onCreate creates the engine
 * and its view and hands the engine to configureFlutterEngine for the subclass to wire up, then
 * attaches the engine's plugins to this activity; onDestroy detaches them.
 */
public class FlutterActivityBase extends Activity {
    public FlutterEngine engine;
    public EngineView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        view = new EngineView(this, engine.messenger);
        setContentView(view);
        configureFlutterEngine(engine);
        engine.attachToActivity(this);
    }

    /**
     * Empty here, whereas FlutterActivity's default registers the app's generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
