package unnamed;

import java.util.concurrent.ExecutorService;

/** ExoPlayer's DefaultAudioSink, as far as BackgroundTask kind 3 releases tracks on its executor. */
public final class rd {
    /** Guards s and t. */
    public static final Object r = new Object();
    /** The shared release executor, null when no release is pending. */
    public static ExecutorService s;
    /** Releases still pending on s. */
    public static int t;
}
