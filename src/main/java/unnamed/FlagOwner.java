/*
 * Holds one FlagState, fixed at construction and shared with whoever passed it in.
 */
package unnamed;

public final class FlagOwner {
    public final FlagState state;

    public FlagOwner(FlagState state) {
        this.state = state;
    }
}
