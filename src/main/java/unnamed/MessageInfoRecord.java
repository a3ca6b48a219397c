/*
 * Bundles a message type's default instance with its info string and the objects that go with it.
 */
package unnamed;

/** A message type's field description (the runtime's raw message info). */
public final class MessageInfoRecord {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoRecord(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
