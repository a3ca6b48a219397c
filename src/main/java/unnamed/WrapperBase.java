package unnamed;

/** Holds the scope or delegate that a wrapper was made around. */
public class WrapperBase {
    public final Object inner;

    public WrapperBase(WrapperScope scope) {
        this.inner = scope;
    }

    public WrapperBase(WrappedDelegate delegate) {
        this.inner = delegate;
    }
}
