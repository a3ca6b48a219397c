/*
 * Mutable settings for one named pool: caps on pools and entries, an expiry time in seconds and an
 * eviction choice.
 */
package unnamed;

/** evictionStrategy: 1 oldest pool, 2 least recently accessed, 3 fewest accesses. */
public final class PoolConfig {
    public String name;
    public int maxPools;
    public int maxEntries;
    public int ttlSeconds;
    public int evictionStrategy;
}
