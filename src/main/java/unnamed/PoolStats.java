/*
 * Counters for pool activity, plus a PoolFlags created together with the stats.
 */
package unnamed;

public final class PoolStats {
    public final PoolFlags flags = new PoolFlags();
    public int poolMissing;
    public int poolsCreated;
    public int poolsRemoved;
    public int entriesAdded;
    public int noEntriesRetrieved;
}
