package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAwarePlugin;
import unnamed.ActivityBindingImpl;
import unnamed.EngineBinding;
import unnamed.EngineMessenger;
import unnamed.EnginePlugin;

/**
 * Flutter stand-in: the engine, with no Dart VM. It holds the messenger (whose Dart side tests and
 * the start use) and the plugins, attaching each to the engine when added and to the activity
 * while one is attached.
 */
public final class FlutterEngine {
    public final EngineMessenger messenger = new EngineMessenger();
    public final List<EnginePlugin> plugins = new ArrayList<>();
    public final EngineBinding binding;
    public Activity activity;

    public FlutterEngine(Context context) {
        binding = new EngineBinding(context.getApplicationContext(), messenger);
    }

    public void addPlugin(EnginePlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof ActivityAwarePlugin)
            ((ActivityAwarePlugin) plugin).onAttachedToActivity(new ActivityBindingImpl(activity));
    }

    /**
     * Unlike Flutter's engine, an earlier activity is not detached first, so plugins get
     * onAttachedToActivity again without onDetachedFromActivity.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        for (EnginePlugin plugin : plugins)
            if (plugin instanceof ActivityAwarePlugin)
                ((ActivityAwarePlugin) plugin).onAttachedToActivity(new ActivityBindingImpl(activity));
    }

    public void destroy() {
        for (EnginePlugin plugin : plugins) {
            if (activity != null && plugin instanceof ActivityAwarePlugin)
                ((ActivityAwarePlugin) plugin).onDetachedFromActivity();
            plugin.onDetachedFromEngine(binding);
        }
        activity = null;
        plugins.clear();
    }
}
