package unnamed;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Publishes "downloading" progress at most every 200 ms, and always for the last byte. */
public final class DownloadProgressListener implements Function1 {
    public final long startedAt;
    public final Ref.LongRef lastPublished;
    public final UpdateRequest request;
    public final AppUpdateManager manager;

    public DownloadProgressListener(long startedAt, Ref.LongRef lastPublished, UpdateRequest request, AppUpdateManager manager) {
        this.startedAt = startedAt;
        this.lastPublished = lastPublished;
        this.request = request;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object received) {
        long bytes = (Long) received;
        long now = SystemClock.elapsedRealtime();
        if (bytes >= request.size || now - Math.max(startedAt, lastPublished.element) >= 200) {
            lastPublished.element = now;
            manager.publishState(AppUpdateManager.buildState(bytes, request.size, "downloading"));
        }
        return Unit.INSTANCE;
    }
}
