/*
 * Parses a message from bytes, with an extension lookup for extension fields.
 */
package unnamed;

public interface MessageParser {
    LiteMessage parseFrom(ByteData data, ExtensionLookup extensionRegistry);
}
