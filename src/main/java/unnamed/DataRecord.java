/*
 * Keeps three untyped slots whose meaning depends on how the record was created. The ad methods
 * cast first to a Map and second to an EventRecorder, so they only work on records set up that
 * way, as EventRecorder.newRecord does.
 */
package unnamed;

/**
 * Plays several roles, like AppBridge: the crypto code's completed point and the ad code's
 * event record. Each role adds only the members its callers use.
 */
public final class DataRecord {
    public Object first;
    public Object second;
    public Object third;

    /** Ad record role: first holds the parameters, second the EventRecorder that send() hands them to. */
    public void put(String key, String value) {
        ((java.util.Map) first).put(key, value);
    }

    public void addAdapterInfo(AdapterConfig adapter) {
        // Stores the adapter's info under the key "aai" in the parameter map.
        put("aai", adapter.info);
    }

    public void send() {
        ((EventRecorder) second).record(first);
    }
}
