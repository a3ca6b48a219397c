/*
 * Parses bytes for a message type that declares no fields. The schema comes from the info the
 * message returns for BUILD_MESSAGE_INFO, and newInstance makes a mutable copy from its default
 * instance. Parsing reads tag after tag and passes each field to the unknown fields, stopping at
 * the limit or at a matching end-group tag. mergeFrom is parseGroup with no end group.
 */
package unnamed;

/**
 * A message type's schema, built from its message info. The info strings are hidden (blank), so a
 * message declares no fields here: every field read is kept among its unknown fields.
 */
public final class ConcreteSchema implements ParseSchema {
    public final MessageInfoRecord messageInfo;

    private ConcreteSchema(MessageInfoRecord messageInfo) {
        this.messageInfo = messageInfo;
    }

    public static ConcreteSchema forMessage(LiteMessage message) {
        // The cast assumes the message answers BUILD_MESSAGE_INFO with a MessageInfoRecord; any
        // other answer throws ClassCastException.
        return new ConcreteSchema((MessageInfoRecord) message.dynamicMethod(MethodOrdinals.BUILD_MESSAGE_INFO, null));
    }

    @Override public LiteMessage newInstance() {
        return messageInfo.defaultInstance.newMutableInstance();
    }

    /** Freezes the message and its unknown fields, the only fields this schema knows. */
    @Override public void makeImmutable(Object message) {
        LiteMessage lite = (LiteMessage) message;
        lite.mutable = false;
        lite.unknownFields.mutable = false;
    }

    @Override public void mergeFrom(Object message, byte[] buffer, int position, int limit, ParseRegisters registers) {
        parseGroup(message, buffer, position, limit, 0, registers);
    }

    /** Reads fields up to {@code limit}, or up to the end-group tag {@code endGroup} when not 0. */
    public int parseGroup(Object message, byte[] buffer, int position, int limit, int endGroup, ParseRegisters registers) {
        LiteMessage lite = (LiteMessage) message;
        int tag = 0;
        while (position < limit) {
            position = WireFormatUtil.readVarint32(buffer, position, registers);
            tag = registers.intValue;
            // Zero is never a valid tag, so an endGroup of 0 means there is no group to close. The
            // end-group tag is consumed but not passed to the unknown fields.
            if (tag == endGroup && endGroup != 0) break;
            position = WireFormatUtil.parseUnknownField(tag, buffer, position, limit, lite.unknownFields, registers);
        }
        // A top-level parse must end exactly on limit. A group must stop no later than limit and
        // must have broken out on its end tag. For example, with endGroup 12 and input that runs
        // out before tag 12, tag keeps the last field's tag, so the parse fails.
        if (endGroup == 0 ? position != limit : position > limit || tag != endGroup) {
            Checks.fail("Failed to parse the message.");
        }
        // Returns the position just past the end-group tag, or limit at top level, so the caller
        // can go on reading from there.
        return position;
    }
}
