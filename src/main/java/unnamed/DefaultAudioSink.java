package unnamed;

import java.util.concurrent.ExecutorService;

/** ExoPlayer's DefaultAudioSink, as far as BackgroundTask kind 3 releases tracks on its executor. */
public final class DefaultAudioSink {
    /** Guards releaseExecutor and pendingReleaseCount. */
    public static final Object releaseExecutorLock = new Object();
    /** The shared release executor, null when no release is pending. */
    public static ExecutorService releaseExecutor;
    /** Releases still pending on releaseExecutor. */
    public static int pendingReleaseCount;
}
