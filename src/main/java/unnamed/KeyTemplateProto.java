/*
 * Holds three fields with proto defaults: an empty type URL, an empty value and prefix 0. The
 * setters overwrite these fields in place. The runtime reaches the message through dynamicMethod
 * once the static block has registered the default instance.
 */
package unnamed;

/** Tink's KeyTemplate message: a key type, its serialized parameters and an output prefix type. */
public final class KeyTemplateProto extends LiteMessage {
    private static final KeyTemplateProto DEFAULT_INSTANCE = new KeyTemplateProto();
    private String typeUrl = "";
    private ByteData value = ByteData.EMPTY;
    private int outputPrefixType;

    static {
        LiteMessage.registerDefaultInstance(KeyTemplateProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts a builder from the shared default instance through the base class.
     */
    public static ProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public int getOutputPrefixTypeValue() {
        return outputPrefixType;
    }

    public void setOutputPrefixTypeValue(int value) {
        this.outputPrefixType = value;
    }

    public void setValue(ByteData value) {
        this.value = value;
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        // method is first mapped to an ordinal. Ordinal 2 yields message info with an empty info
        // string and objects, 3 a new empty message, and 4 a builder on the default instance; any
        // other ordinal throws.
        switch (MethodOrdinals.indexOf(method)) {
            case 2:
                return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyTemplateProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
