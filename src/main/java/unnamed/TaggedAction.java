/*
 * A final class whose constructor stores nothing, so its instances carry no state.
 */
package unnamed;

/** A shared pool helper of the merged libraries. */
public final class TaggedAction {
    public TaggedAction(int kind) {
    }
}
