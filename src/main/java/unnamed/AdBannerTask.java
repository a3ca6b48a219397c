/*
 * Removes the banner at position, then sends a "dislike" event carrying that position as text.
 */
package unnamed;

/** Kind 1: removes a disliked banner and tells Dart with a "dislike" event. */
public final class AdBannerTask implements Runnable {
    public final PangleBridge host;
    public final int position;

    public AdBannerTask(PangleBridge host, int position, int kind) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        host.destroyAd(position);
        // Called with run() on the current thread after destroyAd, so the event always follows the
        // removal.
        new BackgroundTask(15, host, "dislike", String.valueOf(position)).run();
    }
}
