/*
 * Collects reports in memory. Records from newRecord, pool events and error text all go through
 * record and end up as entries in sent.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ads' report sink: nothing goes on the network; each report is kept in sent, in order. */
public final class EventRecorder {
    /**
     * Copy-on-write, so readers can iterate while other threads add, without locking and without
     * ConcurrentModificationException.
     */
    public final List<Object> sent = new CopyOnWriteArrayList<>();

    /** A record whose send() hands its parameters here. */
    public DataRecord newRecord() {
        DataRecord record = new DataRecord();
        // A LinkedHashMap keeps insertion order, so the parameters come out in the order they were
        // put.
        record.first = new LinkedHashMap<String, String>();
        record.second = this;
        return record;
    }

    public void record(Object event) {
        sent.add(event);
    }

    public void reportPoolEvent(PoolEventProto event) {
        record(event);
    }

    /** Runs a critical section under this recorder's lock. */
    public synchronized void runCriticalSection(Runnable section) {
        // Sections on the same recorder never overlap, because they share its monitor.
        section.run();
    }

    public void report(String where, Throwable error) {
        // Stores text of the form "where: " followed by the error's toString().
        record(where + ": " + error);
    }
}
