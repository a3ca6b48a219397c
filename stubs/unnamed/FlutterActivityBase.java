package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Flutter stand-in: the activity base, as Flutter's FlutterActivity. onCreate creates the engine
 * and hands it to configureFlutterEngine for the subclass to wire up, then attaches the engine's
 * plugins to this activity; onDestroy detaches them.
 */
public class FlutterActivityBase extends Activity {
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
        engine.attachToActivity(this);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
