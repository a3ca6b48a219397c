/*
 * A lite protobuf message with one repeated field of Item values, field number 1, stored in a list
 * that starts as the shared empty list. dynamicMethod answers the runtime by ordinal, returning a
 * marker byte, the message schema, a new instance, a builder, the shared default instance or the
 * parser. The default instance is registered when the class loads.
 */
package unnamed;

public final class ItemList extends LiteMessage {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private ProtoList items = ProtobufArrayList.EMPTY_LIST;

    static {
        LiteMessage.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void addItem(Item value) {
        ProtoList current = this.items;
        // 列表不可变时先复制出容量翻倍的可变副本。
        if (!((AbstractProtobufList) current).isMutable) {
            int size = current.size();
            this.items = current.mutableCopyWithCapacity(size + size);
        }
        this.items.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        switch (MethodOrdinals.indexOf(method)) {
        case 0:
            return (byte) 1;
        case 2:
            return new MessageInfoRecord(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                        "",
                        Item.class,
                    });
        case 3:
            return new ItemList();
        case 4:
            return new ItemListBuilder(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            // Double-checked locking on the volatile PARSER: the first caller creates the parser
            // under the class lock, and later callers return it without locking.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (ItemList.class) {
                    parser = PARSER;

                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            throw null;
        }
    }
}
