/*
 * Holds a raw List of log requests, kept exactly as the caller passed it.
 */
package unnamed;

import java.util.List;

public final class ReportBatch {
    public final List logRequests;

    public ReportBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}
