/*
 * Bridges the url_launcher method channel to AppBridge. Engine attach creates the bridge and
 * channel and registers this as the handler, and engine detach undoes both. Activity attach and
 * detach, including the config-change pair, only set or clear the bridge's activity. Each call's
 * arguments become WebViewSettings and BrowserSettings before openUrl runs.
 */
package unnamed;

import java.util.Map;

/**
 * url_launcher's plugin: "openUrlInApp" on its channel opens a url through AppBridge.openUrl,
 * with the attached activity in the launcher's third.
 */
public final class UrlLauncherPlugin implements EnginePlugin, ActivityAwarePlugin, CallHandler {
    public MethodChannelCaller channel;
    public AppBridge launcher;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        launcher = new AppBridge(24, binding.applicationContext, null, null);
        channel = new MethodChannelCaller(binding.messenger, "plugins.flutter.io/url_launcher_android");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
        launcher = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        // Expects an ActivityBindingImpl; any other binding type fails with ClassCastException.
        launcher.third = ((ActivityBindingImpl) binding).activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        launcher.third = null;
    }

    @Override
    public void onMethodCall(MethodInvocation call, MethodResult result) {
        if (!call.method.equals("openUrlInApp")) {
            result.notImplemented();
            return;
        }
        Map headers = (Map) call.argument("headers");
        // Boolean.TRUE.equals turns an absent or non-boolean argument into false, and missing
        // headers become an empty map.
        WebViewSettings settings = new WebViewSettings(Boolean.TRUE.equals(call.argument("enableJavaScript")),
                Boolean.TRUE.equals(call.argument("enableDomStorage")), headers != null ? headers : Map.of());
        try {
            result.success(launcher.openUrl((String) call.argument("url"), Boolean.TRUE.equals(call.argument("useCustomTab")),
                    settings, new BrowserSettings(Boolean.TRUE.equals(call.argument("showTitle")))));
        } catch (NoActivityException e) {
            result.error("NO_ACTIVITY", e.getMessage(), null);
        }
    }
}
