/*
 * A protobuf-lite message holding one PoolInfoProto, built through ProtoBuilder from the shared
 * default instance.
 */
package unnamed;

/** A pool event message for the ad event sink; the info string declares no wire fields. */
public final class PoolEventProto extends LiteMessage {
    private static final PoolEventProto DEFAULT_INSTANCE = new PoolEventProto();
    public PoolInfoProto poolInfo;

    static {
        // Runs at class load so the runtime can look up the default by class.
        LiteMessage.registerDefaultInstance(PoolEventProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setPoolInfo(PoolInfoProto value) {
        poolInfo = value;
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        // MethodOrdinals maps the code to a case: 2 gives schema info, 3 a new empty message, and
        // anything else the default.
        switch (MethodOrdinals.indexOf(method)) {
            case 2: return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new PoolEventProto();
            default: return DEFAULT_INSTANCE;
        }
    }
}
