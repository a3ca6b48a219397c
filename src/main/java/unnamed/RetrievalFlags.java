/*
 * A retrieved flag and a stale count; clone copies both fields into a fresh, separate instance.
 */
package unnamed;

public final class RetrievalFlags {
    public boolean retrieved;
    public int staleCount;

    @Override public RetrievalFlags clone() {
        RetrievalFlags copy = new RetrievalFlags();
        copy.retrieved = retrieved;
        copy.staleCount = staleCount;
        return copy;
    }
}
