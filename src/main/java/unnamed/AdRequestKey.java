/*
 * An immutable key identifying a request by its query id.
 */
package unnamed;

public final class AdRequestKey {
    public final String queryId;

    public AdRequestKey(String queryId) {
        this.queryId = queryId;
    }
}
