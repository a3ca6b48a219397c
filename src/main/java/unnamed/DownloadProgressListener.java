/*
 * Turns each received count into a "downloading" state measured against the request's total size,
 * and publishes it through the manager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Publishes "downloading" progress for each copied chunk. The caller also passes its start time
 * and a time ref, but the code names no interval to throttle by, so they are not used.
 */
public final class DownloadProgressListener implements Function1 {
    public final UpdateRequest request;
    public final AppUpdateManager manager;

    public DownloadProgressListener(long startedAt, Ref.LongRef startedRef, UpdateRequest request, AppUpdateManager manager) {
        this.request = request;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object received) {
        // received must be a Long, or the cast throws. It and request.size become the state's
        // first two values, for example 512 and 2048.
        manager.publishState(AppUpdateManager.buildState((Long) received, request.size, "downloading"));
        return Unit.INSTANCE;
    }
}
