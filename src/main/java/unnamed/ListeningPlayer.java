/*
 * attach must run first: it stores the application context and the channel, and installs Dart's
 * handler. Until attach runs, appContext is null and shutdown would throw. The static playing and
 * pending flags drive the toggle label of the notification. sendCommand drops a command silently
 * while no engine is attached.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import dev.quabenia.quabenia_reader.ListeningService;
import dev.quabenia.quabenia_reader.MainActivity;
import dev.quabenia.quabenia_reader.R;

/**
 * The Android side of read-aloud, which Dart plays: keeps what Dart reports (playing, or pending:
 * about to play), builds ListeningService's notification and sends its commands to Dart as method
 * calls named after them (previous, next, stop, pause, resume).
 */
public final class ListeningPlayer {
    public static Context appContext;
    /** The player channel while an engine is attached; null when nobody can hear a command. */
    public static MethodChannelCaller activeChannel;
    public static boolean playing;
    public static boolean pending;

    /**
     * Dart's methods: "start" starts ListeningService or, when it runs, renews its notification;
     * "stop" shuts it down; "state" (playing, pending) reports the player's state.
     */
    public static void attach(MainActivity activity, MethodChannelCaller channel) {
        appContext = activity.getApplicationContext();
        activeChannel = channel;
        channel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "start":
                    // ContextCompat uses startForegroundService on API 26 and later, and plain
                    // startService before that.
                    ContextCompat.startForegroundService(appContext, new Intent(appContext, ListeningService.class));
                    break;
                case "stop":
                    shutdown();
                    break;
                case "state":
                    // Boolean.TRUE.equals maps a missing or non-boolean argument to false rather
                    // than throwing.
                    playing = Boolean.TRUE.equals(call.argument("playing"));
                    pending = Boolean.TRUE.equals(call.argument("pending"));
                    break;
                default:
                    // Returns early, so an unknown method gets notImplemented only and never
                    // success as well.
                    result.notImplemented();
                    return;
            }
            result.success(null);
        });
        activity.engine.addPlugin(new EnginePlugin() {
            @Override
            public void onAttachedToEngine(EngineBinding binding) {
            }

            @Override
            public void onDetachedFromEngine(EngineBinding binding) {
                // Clears the channel only if no later attach has replaced it, so a new engine's
                // channel survives an old engine's detach.
                if (activeChannel == channel) activeChannel = null;
            }
        });
    }

    public static Notification buildNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists keeps the existing channel, so this can
            // run on every build.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("listening", "Listening", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, "listening");
        } else {
            builder = new Notification.Builder(context);
        }
        // Pending counts as playing, so right after resume the toggle already reads Pause before
        // Dart confirms; the title is the app's label.
        return builder.setSmallIcon(R.drawable.listening)
            .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
            .setOngoing(true)
            .addAction(0, "Previous", command(context, "PREVIOUS"))
            .addAction(0, playing || pending ? "Pause" : "Play", command(context, "TOGGLE"))
            .addAction(0, "Next", command(context, "NEXT"))
            .addAction(0, "Stop", command(context, "STOP"))
            .build();
    }

    static PendingIntent command(Context context, String action) {
        // All four actions share request code 0; their distinct intent actions are what keep the
        // PendingIntents apart.
        Intent intent = new Intent(context, ListeningService.class).setAction("dev.quabenia.reader.listening." + action);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31, and FLAG_UPDATE_CURRENT
        // refreshes an existing matching PendingIntent.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void sendCommand(String command) {
        // With no channel, the command is dropped; the null callback means Dart's answer is
        // ignored.
        if (activeChannel != null) activeChannel.invokeMethod(command, null, null);
    }

    public static void pause() {
        // Both flags are cleared locally at once, so the next notification built shows Play
        // without waiting for Dart.
        playing = false;
        pending = false;
        sendCommand("pause");
    }

    /** Asks Dart to play again; pending until Dart reports its state. */
    public static void resume() {
        pending = true;
        sendCommand("resume");
    }

    public static void shutdown() {
        playing = false;
        pending = false;
        // Needs appContext from attach; before any attach this throws NullPointerException.
        appContext.stopService(new Intent(appContext, ListeningService.class));
    }
}
