/*
 * A runnable that calls onAudioTrackReleased on target.
 */
package unnamed;

/** Kind 7: tells an AudioTrackReleaseListener that its audio track has been released. */
public final class AudioTrackReleasedTask implements Runnable {
    public final int kind;
    public final Object target;

    public AudioTrackReleasedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must implement AudioTrackReleaseListener, or run throws ClassCastException.
     */
    @Override
    public void run() {
        ((AudioTrackReleaseListener) target).onAudioTrackReleased();
    }
}
