/*
 * Tracks a pool's creation and last access times and its access and retrieval counts; the last
 * access time starts at creation.
 */
package unnamed;

public final class EntryStats {
    public final long createdAt = System.currentTimeMillis();
    public long lastAccessedAt = createdAt;
    public int accesses;
    public int validRetrievals;
    public int staleRetrievals;
    public final RetrievalFlags retrieval = new RetrievalFlags();
}
