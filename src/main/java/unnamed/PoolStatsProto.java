/*
 * A protobuf-lite message with created and removed flags and a stale count; plain setters fill it,
 * and newBuilder starts a ProtoBuilder from the shared default.
 */
package unnamed;

/** A pool event message for the ad event sink; the info string declares no wire fields. */
public final class PoolStatsProto extends LiteMessage {
    private static final PoolStatsProto DEFAULT_INSTANCE = new PoolStatsProto();
    public boolean poolCreated;
    public boolean poolRemoved;
    public int staleCount;

    static {
        // Class-load registration is what lets the runtime map this class to its default.
        LiteMessage.registerDefaultInstance(PoolStatsProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setPoolCreated(boolean value) {
        poolCreated = value;
    }

    public void setPoolRemoved(boolean value) {
        poolRemoved = value;
    }

    public void setStaleCount(int value) {
        staleCount = value;
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        // Case 3 returns a new empty message, case 2 schema info tied to the default, and every
        // other code the default itself.
        switch (MethodOrdinals.indexOf(method)) {
            case 2: return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new PoolStatsProto();
            default: return DEFAULT_INSTANCE;
        }
    }
}
