/*
 * A protobuf-lite message with a pooled flag and a PoolStatsProto, whose setters write the fields
 * directly.
 */
package unnamed;

/** A pool event message for the ad event sink; the info string declares no wire fields. */
public final class PoolInfoProto extends LiteMessage {
    private static final PoolInfoProto DEFAULT_INSTANCE = new PoolInfoProto();
    public boolean pooled;
    public PoolStatsProto stats;

    static {
        // Registering at class load lets the runtime find this default by class.
        LiteMessage.registerDefaultInstance(PoolInfoProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void markPooled() {
        pooled = true;
    }

    public void setStats(PoolStatsProto value) {
        stats = value;
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        // Case 2 builds schema info from the default, 3 makes a fresh message, and other codes
        // return the shared default.
        switch (MethodOrdinals.indexOf(method)) {
            case 2: return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new PoolInfoProto();
            default: return DEFAULT_INSTANCE;
        }
    }
}
