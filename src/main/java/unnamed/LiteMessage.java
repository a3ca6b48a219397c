/*
 * Gives generated lite messages a common base: every runtime request goes through the single
 * abstract dynamicMethod, keyed by a MethodOrdinals number. The final helpers below only cast its
 * answer. A message starts mutable, with its own unknown-field store. parseWith makes a fresh
 * instance from the default one, lets ConcreteSchema merge the whole byte array into it, then
 * freezes it through the schema before returning it.
 */
package unnamed;

/** Protobuf-lite's generated message base: a message answers the runtime through dynamicMethod. */
public abstract class LiteMessage {
    /**
     * Message handed to Checks.fail when the schema reads past the end of the input.
     */
    private static final String TRUNCATED = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.";
    public UnknownFieldStore unknownFields = UnknownFieldStore.create();
    public boolean mutable = true;

    /** Answers the runtime's request {@code method} (see MethodOrdinals). */
    public abstract Object dynamicMethod(int method, LiteMessage message);

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        // The shared default instance is marked immutable here, before it serves as a template.
        defaultInstance.mutable = false;
    }

    public final ProtoBuilder newBuilderForType() {
        return (ProtoBuilder) dynamicMethod(MethodOrdinals.NEW_BUILDER, null);
    }

    public final MessageParser getParser() {
        return (MessageParser) dynamicMethod(MethodOrdinals.GET_PARSER, null);
    }

    public final LiteMessage newMutableInstance() {
        return (LiteMessage) dynamicMethod(MethodOrdinals.NEW_MUTABLE_INSTANCE, null);
    }

    public final void makeImmutable() {
        ConcreteSchema.forMessage(this).makeImmutable(this);
    }

    public static LiteMessage parseWith(LiteMessage defaultInstance, ByteData data, ExtensionLookup extensionRegistry) {
        LiteMessage message = defaultInstance.newMutableInstance();
        ConcreteSchema schema = ConcreteSchema.forMessage(message);
        try {
            // Merges the whole array, from offset 0 to its length; an index error during this read
            // means the input ended inside a field.
            schema.mergeFrom(message, data.bytes, 0, data.bytes.length, new ParseRegisters());
        } catch (IndexOutOfBoundsException e) {
            Checks.fail(TRUNCATED);
        }
        // Frozen only after the merge, so a parsed message comes back immutable.
        schema.makeImmutable(message);
        return message;
    }
}
