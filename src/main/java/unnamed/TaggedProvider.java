/*
 * A final class with no fields; the constructor's argument is not kept.
 */
package unnamed;

/** A shared pool helper of the merged libraries. */
public final class TaggedProvider {
    public TaggedProvider(int kind) {
    }
}
