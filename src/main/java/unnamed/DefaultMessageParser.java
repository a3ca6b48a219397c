/*
 * Parses bytes into a new message of the default instance's type by handing the data and extension
 * registry to LiteMessage.parseWith.
 */
package unnamed;

/** Parses into new instances of a default instance's message type. */
public final class DefaultMessageParser implements MessageParser {
    public final LiteMessage defaultInstance;

    public DefaultMessageParser(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override public LiteMessage parseFrom(ByteData data, ExtensionLookup extensionRegistry) {
        return LiteMessage.parseWith(defaultInstance, data, extensionRegistry);
    }
}
