/*
 * Two booleans, created and removed; clone copies both into a new instance, so later edits to one
 * don't reach the other.
 */
package unnamed;

public final class PoolFlags {
    public boolean created;
    public boolean removed;

    @Override public PoolFlags clone() {
        PoolFlags copy = new PoolFlags();
        copy.created = created;
        copy.removed = removed;
        return copy;
    }
}
