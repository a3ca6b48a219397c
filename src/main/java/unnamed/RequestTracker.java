/*
 * Points at the current PendingRequest, which is null until one is set.
 */
package unnamed;

public final class RequestTracker {
    public PendingRequest current;
}
