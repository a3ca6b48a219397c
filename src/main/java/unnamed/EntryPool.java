/*
 * Keeps entries in insertion order in a linked list, together with a capacity and a time to live,
 * and counts removals in its stats.
 */
package unnamed;

import java.util.LinkedList;

public final class EntryPool {
    public final LinkedList entries = new LinkedList();
    public final EntryStats stats = new EntryStats();
    public final int capacity;
    public final long ttlMs;

    public EntryPool(int capacity, long ttlMs) {
        this.capacity = capacity;
        this.ttlMs = ttlMs;
    }

    /** Drops entries older than the time to live, oldest first, and counts them as stale. */
    public void prune() {
        long now = System.currentTimeMillis();
        // Relies on entries being in the order they were added: pruning stops at the first entry
        // younger than ttlMs. For example, with ttlMs 1000 and entries added 1500 and 200 ms ago,
        // only the first is removed.
        while (!entries.isEmpty() && now - ((PoolEntry) entries.getFirst()).addedAt >= ttlMs) {
            entries.removeFirst();
            stats.retrieval.staleCount++;
        }
    }
}
