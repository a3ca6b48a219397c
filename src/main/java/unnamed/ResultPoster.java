/*
 * A static helper that forwards a result to a channel on the calling thread.
 */
package unnamed;

public final class ResultPoster {
    /** Hands a successful answer to the channel. */
    public static void post(Object result, ResultChannel channel) {
        channel.onResult(result);
    }
}
