/*
 * Registers its default instance when the class loads, then answers the runtime through
 * dynamicMethod. The method number is first mapped by MethodOrdinals.indexOf: ordinal 2 gives a
 * MessageInfoRecord with empty info and objects, 3 gives a fresh instance, and anything else
 * throws UnsupportedOperationException.
 */
package unnamed;

/** A message that the app's code only holds; it declares no fields of its own. */
public final class Item extends LiteMessage {
    private static final Item DEFAULT_INSTANCE = new Item();

    static {
        LiteMessage.registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        switch (MethodOrdinals.indexOf(method)) {
            case 2:
                return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Item();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
