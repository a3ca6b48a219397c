package unnamed;

/** Kind 7: tells an ix0 that its audio track has been released. */
public final class uf0 implements Runnable {
    public final int kind;
    public final Object target;

    public uf0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ix0) target).onAudioTrackReleased();
    }
}
