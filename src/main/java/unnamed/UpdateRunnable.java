/*
 * Installs an already downloaded update. It takes the ready APK and its request from the manager,
 * verifies both again, checks for cancellation and opens the system installer on a content uri.
 * Every outcome returns through manager.handler, and any exception goes to a BackgroundTask with
 * the same result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Collections;

/** The install task: checks the ready update again and hands the APK to the package installer. */
public final class UpdateRunnable implements Runnable {
    public final AppUpdateManager manager;
    public final MethodResult result;

    public UpdateRunnable(int kind, AppUpdateManager manager, MethodResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            KeyValue ready = manager.readReadyUpdate();
            File apk = (File) ready.first;
            UpdateRequest request = (UpdateRequest) ready.second;
            UpdateValidator.verifyFile(apk, request);
            manager.verifyApk(apk, request);
            // Checked after the slow verification steps, so a cancel that arrives during them
            // still keeps the installer closed.
            manager.throwIfCancelled();
            Activity activity = manager.activity;
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws and the error path reports it.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".app_update_files", apk);
            // Without the read grant the installer could not open the content uri.
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            manager.handler.post(() -> {
                manager.downloading.set(false);
                if (!manager.unavailable.get()) {
                    // Once unavailable is set, no success is sent, though downloading is still
                    // cleared.
                    result.success(Collections.singletonMap("status", "installing"));
                }
            });
        } catch (Exception e) {
            manager.handler.post(new BackgroundTask(2, manager, e, result));
        }
    }
}
