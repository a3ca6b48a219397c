/*
 * A mutable record of whether a request has finished and what it returned.
 */
package unnamed;

public final class PendingRequest {
    public boolean completed;
    public Object result;
}
