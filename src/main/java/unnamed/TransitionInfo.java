/*
 * An immutable holder of one transition's pop flag.
 */
package unnamed;

/** fragment's transition info of one change; isPop is true for a pop. */
public final class TransitionInfo {
    public final boolean isPop;

    public TransitionInfo(boolean isPop) {
        this.isPop = isPop;
    }
}
