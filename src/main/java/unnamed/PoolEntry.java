/*
 * A pool entry: the registry that owns it and a settable addedAt time.
 */
package unnamed;

public final class PoolEntry {
    public final AdClientRegistry owner;
    public long addedAt;

    public PoolEntry(AdClientRegistry owner) {
        this.owner = owner;
    }
}
