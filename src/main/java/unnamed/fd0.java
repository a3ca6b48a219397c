package unnamed;

/** Kind 0: a handle on a call. */
public final class fd0 implements ve1 {
    public final i5 call;

    public fd0(i5 call, int kind) {
        this.call = call;
    }
}
