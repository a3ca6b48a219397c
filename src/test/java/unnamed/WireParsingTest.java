/*
 * Checks protobuf wire-format parsing: ConfigMessage.parseFrom for whole messages, and the
 * WireFormatUtil readers. Each reader takes a byte array, an offset and a ParseRegisters. It
 * leaves the decoded int, long or object there and returns the offset just past what it read.
 * Malformed input must throw an IOException whose message starts with one of the runtime texts
 * held in the constants. Each test reads the value a call left in r before the next call
 * overwrites it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class WireParsingTest {
    static final String TRUNCATED = "While parsing a protocol message, the input ended unexpectedly";
    static final String NEGATIVE = "CodedInputStream encountered an embedded string or message which claimed to have negative size.";
    static final String INVALID_TAG = "Protocol message contained an invalid tag (zero).";
    static final String FAILED = "Failed to parse the message.";
    final ParseRegisters r = new ParseRegisters();

    /**
     * Narrows each int to a byte, so 0xff becomes -1 and test data can be written as unsigned
     * values.
     */
    static byte[] b(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    static ConfigMessage parse(int... values) {
        byte[] bytes = b(values);
        return ConfigMessage.parseFrom(ByteData.copyFrom(0, bytes, bytes.length), new ExtensionLookup());
    }

    static void fails(String message, ThrowingRunnable run) {
        // Only the start of the message is compared, so any text the parser adds after it does not
        // matter.
        assertTrue(assertThrows(IOException.class, run).getMessage().startsWith(message));
    }

    @Test public void configMessageKeepsEveryWireTypeAsUnknownFields() {
        // One field per wire type, taken from the low three bits of each tag: 0x08 varint 0x96
        // 0x01 = 0x16 + (1 << 7) = 150, 0x11 fixed64 little-endian, 0x1a two bytes, 0x22 zero
        // bytes, 0x2b a group holding 0x30 7 closed by 0x2c, 0x3d fixed32 1. None is a known
        // field, so all land in unknownFields in order.
        ConfigMessage m = parse(0x08, 0x96, 0x01, 0x11, 1, 2, 3, 4, 5, 6, 7, 8, 0x1a, 2, 'h', 'i', 0x22, 0,
                0x2b, 0x30, 7, 0x2c, 0x3d, 1, 0, 0, 0);
        UnknownFieldStore u = m.unknownFields;
        assertArrayEquals(new int[] {0x08, 0x11, 0x1a, 0x22, 0x2b, 0x3d}, Arrays.copyOf(u.tags, u.count));
        assertEquals(150L, u.objects[0]);
        assertEquals(0x0807060504030201L, u.objects[1]);
        assertArrayEquals(b('h', 'i'), ((ByteData) u.objects[2]).bytes);
        assertSame(ByteData.EMPTY, u.objects[3]);
        UnknownFieldStore group = (UnknownFieldStore) u.objects[4];
        assertEquals(1, group.count);
        assertEquals(7L, group.objects[0]);
        assertEquals(1, u.objects[5]);
        assertFalse(m.mutable || u.mutable);
        assertEquals(0, m.getVersion());
        assertSame(ConfigDetails.getDefaultInstance(), m.getDetails());
        ConfigDetails details = new ConfigDetails();
        m.setDetails(details);
        assertSame(details, m.getDetails());
        assertTrue(ConfigMessage.newBuilder().instance instanceof ConfigMessage);
        assertSame(ConfigMessage.parser(), ConfigMessage.parser());
        assertEquals(1, ConfigMessage.parser().parseFrom(ByteData.copyFrom(0, b(8, 1), 2), null).unknownFields.count);
    }

    @Test public void malformedMessagesFailWithTheRuntimeMessage() {
        // A varint ending on a continuation bit, a fixed64 with three of its eight bytes, and a
        // length of 5 with one byte left.
        fails(TRUNCATED, () -> parse(0x08, 0x96));
        fails(TRUNCATED, () -> parse(0x11, 1, 2, 3));
        fails(TRUNCATED, () -> parse(0x1a, 5, 'h'));
        // The varint 0xffffffff is read as a length of -1.
        fails(NEGATIVE, () -> parse(0x1a, 0xff, 0xff, 0xff, 0xff, 0x0f));
        // Tag zero, an end-group tag with no open group and wire type 6 are invalid tags, while a
        // group that is never closed fails as a whole parse.
        fails(INVALID_TAG, () -> parse(0x00));
        fails(INVALID_TAG, () -> parse(0x0c));
        fails(INVALID_TAG, () -> parse(0x0e));
        fails(FAILED, () -> parse(0x0b, 0x08, 0x01));
        // One hundred nested group starts, then their hundred ends, go deeper than the parser
        // allows.
        int[] nested = new int[200];
        Arrays.fill(nested, 0, 100, 0x0b);
        Arrays.fill(nested, 100, 200, 0x0c);
        fails("Protocol message had too many levels of nesting.", () -> parse(nested));
    }

    @Test public void itemListCopiesAnImmutableListBeforeAdding() throws Exception {
        ItemListBuilder builder = ItemList.newBuilder();
        // copyOnWrite gives the builder its own mutable instance; the first addItem then swaps the
        // shared EMPTY_LIST for a new list, and the second reuses it.
        builder.copyOnWrite();
        ItemList list = (ItemList) builder.instance;
        list.addItem(new Item());
        Field field = ItemList.class.getDeclaredField("items");
        field.setAccessible(true);
        List<?> items = (List<?>) field.get(list);
        assertNotSame(ProtobufArrayList.EMPTY_LIST, items);
        list.addItem(new Item());
        assertSame(items, field.get(list));
        assertEquals(2, items.size());
    }

    @Test public void varintsAndFixedValues() {
        assertEquals(1, WireFormatUtil.readVarint32(b(0x7f), 0, r));
        assertEquals(127, r.intValue);
        assertEquals(2, WireFormatUtil.readVarint32(b(0x96, 0x01), 0, r));
        assertEquals(150, r.intValue);
        // readVarint32 consumes all ten bytes of -2's encoding and keeps the low 32 bits.
        assertEquals(10, WireFormatUtil.readVarint32(b(0xfe, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01), 0, r));
        assertEquals(-2, r.intValue);
        assertEquals(10, WireFormatUtil.readVarint64(b(0xfe, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01), 0, r));
        assertEquals(-2L, r.longValue);
        // Fixed readers take the offset first and read little-endian: from offset 1, the bytes 1 2
        // 3 4 give 0x04030201, and a top byte of 0x88 makes the long negative.
        assertEquals(0x04030201, WireFormatUtil.readFixed32(1, b(0, 1, 2, 3, 4)));
        assertEquals(0x8807060504030201L, WireFormatUtil.readFixed64(0, b(1, 2, 3, 4, 5, 6, 7, 0x88)));
    }

    @Test public void stringsAndBytes() {
        // A length byte of 2, then 0xc3 0xa9, decodes to é; the returned 3 counts the length byte
        // as well.
        assertEquals(3, WireFormatUtil.readStringField(b(2, 0xc3, 0xa9), 0, r));
        assertEquals("\u00e9", r.objectValue);
        assertEquals(1, WireFormatUtil.readStringField(b(0), 0, r));
        assertEquals("", r.objectValue);
        fails(NEGATIVE, () -> WireFormatUtil.readStringField(b(0xff, 0xff, 0xff, 0xff, 0x0f), 0, r));
        // A length past the end throws IndexOutOfBoundsException for strings, but the truncation
        // IOException for bytes.
        assertThrows(IndexOutOfBoundsException.class, () -> WireFormatUtil.readStringField(b(5, 'h'), 0, r));
        fails("Protocol message had invalid UTF-8.", () -> WireFormatUtil.readStringField(b(1, 0xff), 0, r));
        assertEquals(3, WireFormatUtil.readBytesField(b(2, 1, 2), 0, r));
        assertArrayEquals(b(1, 2), ((ByteData) r.objectValue).bytes);
        assertEquals(1, WireFormatUtil.readBytesField(b(0), 0, r));
        assertSame(ByteData.EMPTY, r.objectValue);
        fails(NEGATIVE, () -> WireFormatUtil.readBytesField(b(0xff, 0xff, 0xff, 0xff, 0x0f), 0, r));
        fails(TRUNCATED, () -> WireFormatUtil.readBytesField(b(3, 1, 2), 0, r));
    }

    @Test public void skipFieldOfEveryWireType() {
        // skipField takes the tag already read, the offset and the limit; the group start 0x0b is
        // skipped through its matching end 0x0c, and the parse fails when that end is missing.
        assertEquals(2, WireFormatUtil.skipField(0x08, b(0x96, 0x01), 0, 2, r));
        assertEquals(9, WireFormatUtil.skipField(0x09, new byte[9], 1, 9, r));
        assertEquals(3, WireFormatUtil.skipField(0x0a, b(2, 7, 7), 0, 3, r));
        assertEquals(3, WireFormatUtil.skipField(0x0b, b(0x08, 0x01, 0x0c), 0, 3, r));
        assertEquals(4, WireFormatUtil.skipField(0x0d, new byte[4], 0, 4, r));
        fails(FAILED, () -> WireFormatUtil.skipField(0x0b, b(0x08, 0x01), 0, 2, r));
        fails(INVALID_TAG, () -> WireFormatUtil.skipField(0x0c, b(0), 0, 1, r));
        fails(INVALID_TAG, () -> WireFormatUtil.skipField(0x02, b(0), 0, 1, r));
    }

    @Test public void repeatedNestedMessagesAndPackedInts() {
        ConcreteSchema schema = ConcreteSchema.forMessage(new Item());
        ProtoList list = ProtobufArrayList.EMPTY_LIST.mutableCopyWithCapacity(1);
        byte[] repeated = b(0x0a, 2, 0x08, 1, 0x0a, 0, 0x12, 0);
        // From offset 1 it reads the element of length 2, sees tag 0x0a again and reads an empty
        // element, then stops at tag 0x12 and returns its offset, 6.
        assertEquals(6, WireFormatUtil.parseRepeatedMessage(schema, 0x0a, repeated, 1, repeated.length, list, r));
        assertEquals(2, list.size());
        Item first = (Item) list.get(0);
        assertEquals(1L, first.unknownFields.objects[0]);
        assertFalse(first.mutable);
        Item group = new Item();
        // A group body is read up to the given end tag 0x0c, and the returned 3 lies past that
        // tag.
        assertEquals(3, WireFormatUtil.parseNestedMessage(group, schema, b(0x08, 5, 0x0c), 0, 3, 0x0c, r));
        assertEquals(5L, group.unknownFields.objects[0]);
        assertEquals(3, WireFormatUtil.parseLengthDelimited(new Item(), schema, b(2, 0x08, 5), 0, 3, r));
        fails(TRUNCATED, () -> WireFormatUtil.parseLengthDelimited(new Item(), schema, b(3, 0x08, 5), 0, 3, r));
        fails(FAILED, () -> WireFormatUtil.parseLengthDelimited(new Item(), schema, b(2, 0x08, 0x96, 0x01), 0, 4, r));
        IntValueList ints = new IntValueList();
        // Packed: a length of 3 covers 1 and 150, and 4 is returned. Unpacked: values are read
        // while the next tag is still 0x08, stopping before 0x10 at 3.
        assertEquals(4, WireFormatUtil.parsePackedInts(b(3, 1, 0x96, 0x01), 0, ints, r));
        assertEquals(3, WireFormatUtil.parsePackedInt32s(0x08, b(2, 0x08, 3, 0x10, 4), 0, 5, ints, r));
        assertEquals(Arrays.asList(1, 150, 2, 3), ints);
        fails(NEGATIVE, () -> WireFormatUtil.parsePackedInts(b(0xff, 0xff, 0xff, 0xff, 0x0f), 0, ints, r));
        fails(TRUNCATED, () -> WireFormatUtil.parsePackedInts(b(4, 1), 0, ints, r));
        // A length of 2 ends inside 0x96 0x01, so that varint runs past the packed block.
        fails(TRUNCATED, () -> WireFormatUtil.parsePackedInts(b(2, 1, 0x96, 0x01), 0, ints, r));
    }
}
