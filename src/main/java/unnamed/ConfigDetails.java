/*
 * Defines a field-less message type. Its single default instance is registered when the class
 * loads, and dynamicMethod answers by ordinal with either an empty message info record or a fresh
 * instance.
 */
package unnamed;

/** A message that the app's code only holds; it declares no fields of its own. */
public final class ConfigDetails extends LiteMessage {
    private static final ConfigDetails DEFAULT_INSTANCE = new ConfigDetails();

    static {
        LiteMessage.registerDefaultInstance(ConfigDetails.class, DEFAULT_INSTANCE);
    }

    public static ConfigDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override public Object dynamicMethod(int method, LiteMessage message) {
        // Cases are positions from MethodOrdinals.indexOf, not raw method numbers; any other
        // request throws.
        switch (MethodOrdinals.indexOf(method)) {
            case 2:
                return new MessageInfoRecord(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigDetails();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
