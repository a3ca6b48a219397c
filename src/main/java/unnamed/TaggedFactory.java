/*
 * A final class whose constructor keeps nothing, so its instances hold no state.
 */
package unnamed;

/** A shared pool helper of the merged libraries. */
public final class TaggedFactory {
    public TaggedFactory(int kind) {
    }
}
