/*
 * Lite protocol message with an int version and an optional ConfigDetails submessage. Loading the
 * class creates one default instance and registers it with LiteMessage, and parseFrom, newBuilder
 * and parser all go through that instance. Its dynamicMethod maps an ordinal from MethodOrdinals
 * to a result: 0 gives the byte 1, 2 message info, 3 a new empty message, 4 a builder, 5 the
 * default instance and 6 the shared parser. Any other ordinal, 1 included, throws. Bit 0 of
 * bitField0 records that details were set.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version;
    private ConfigDetails details;

    public static ConfigMessage parseFrom(ByteData data, ExtensionLookup extensionRegistry) {
        return (ConfigMessage) LiteMessage.parseWith(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParser();
    }

    public final ConfigDetails getDetails() {
        final ConfigDetails details = this.details;
        // Never returns null: an unset field reads as the ConfigDetails default instance, so only
        // bitField0 tells unset from default.
        return (details == null)
                ? ConfigDetails.getDefaultInstance()
                : details;
    }

    public final void setDetails(final ConfigDetails value) {
        this.details = value;
        // Setting bit 0 marks details as present and leaves the other bits as they were.
        this.bitField0 |= 0x1;
    }

    @Override public final Object dynamicMethod(final int method, final LiteMessage message) {
        final int index = MethodOrdinals.indexOf(method);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // throw null raises a NullPointerException for every ordinal not
                                // handled above.
                                throw null;
                            }
                            MessageParser parser;
                            // Double-checked locking on the volatile PARSER, so concurrent first
                            // calls create at most one DefaultMessageParser and later calls skip
                            // the lock.
                            if ((parser = ConfigMessage.PARSER) == null) {
                                synchronized (ConfigMessage.class) {
                                    if ((parser = ConfigMessage.PARSER) == null) {
                                        parser = new DefaultMessageParser(ConfigMessage.DEFAULT_INSTANCE);
                                        ConfigMessage.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return ConfigMessage.DEFAULT_INSTANCE;
                    } else {
                        return new ConfigMessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
                    }
                } else {
                    return new ConfigMessage();
                }
            } else {
                return new MessageInfoRecord(ConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return this.version;
    }

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
    }
}
