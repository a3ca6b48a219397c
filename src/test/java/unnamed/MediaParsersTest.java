/*
 * Exercises bit-level and byte-level parsers with hand-built inputs. bits packs a string of 0s and
 * 1s into bytes, input wraps a byte array as an extractor input, and box and concat assemble
 * size-prefixed boxes. Each test feeds these into a parser and checks the fields it reads and how
 * many bits remain. Several readers are reused across calls, so each assertion depends on where
 * the previous call left the reader.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsersTest {
    /**
     * Spaces are only for readability and are removed first. Bits fill each byte from its high
     * end, and a short last byte is zero-padded. For "1 0000000001", ten bits need (10 + 7) / 8 =
     * 2 bytes; bit 0 sets 0x80 in byte 0 and bit 9 sets 0x80 >> 1 = 0x40 in byte 1.
     */
    static BitReader bits(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) == '1') b[i / 8] |= (byte) (0x80 >> (i % 8));
        return new BitReader(b);
    }

    /**
     * Peeking and advancing share one position, held in a one-slot array so the anonymous class
     * can change it. peekFully returns false only when end of input is allowed and the position is
     * exactly at the end, and it throws EOFException when a request would run past the end.
     * advancePeekPosition moves the position with no bounds check.
     */
    static ExtractorInput input(byte[] d) {
        int[] pos = {0};
        return new ExtractorInput() {
            public boolean peekFully(byte[] t, int off, int len, boolean allowEnd) throws EOFException {
                if (allowEnd && pos[0] == d.length) return false;
                if (pos[0] + len > d.length) throw new EOFException();
                System.arraycopy(d, pos[0], t, off, len);
                pos[0] += len;
                return true;
            }

            public boolean advancePeekPosition(int len, boolean allowEnd) {
                pos[0] += len;
                return true;
            }
        };
    }

    /**
     * Writes a 4-byte big-endian size of 8 + payload, then the 4-byte type, then an optional
     * 4-byte brand at the start of the payload; the rest of the payload stays zero. box("ftyp", 8,
     * "heic") gives 16 bytes ending in four zeros, and box("mpvd", 0, null) gives a bare 8-byte
     * header.
     */
    static byte[] box(String type, int payload, String brand) {
        ByteBuffer b = ByteBuffer.allocate(8 + payload).putInt(8 + payload).put(type.getBytes());
        if (brand != null) b.put(brand.getBytes());
        return b.array();
    }

    static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    @Test
    public void lineReaderGivesPushedBackLinesThenTrimmedNonBlankLines() throws Exception {
        // Pushed-back lines in the deque come out unchanged, spaces kept. Lines from the reader
        // are trimmed and blank ones are skipped, so this input yields only "a" and "b". Calling
        // hasNextLine twice in a row must not consume a line.
        AppBridge lines = new AppBridge(new ArrayDeque<>(List.of(" kept ")),
                new BufferedReader(new StringReader("\n  a  \n \n b\n")));
        assertEquals(" kept ", lines.nextLine());
        assertTrue(lines.hasNextLine());
        assertTrue(lines.hasNextLine());
        assertEquals("a", lines.nextLine());
        assertEquals("b", lines.nextLine());
        assertFalse(lines.hasNextLine());
        // Once both sources are empty, nextLine throws instead of returning null.
        assertThrows(NoSuchElementException.class, lines::nextLine);
    }

    @Test
    public void bitStreamParsersReadKnownFields() throws Exception {
        ParsableByteArray sync = new ParsableByteArray(16);
        Utils.writeSyncHeader(0x1012345, sync);
        assertEquals(7, sync.limit);
        assertArrayEquals(new byte[] {-84, 64, -1, -1, 1, 0x23, 0x45}, java.util.Arrays.copyOf(sync.data, 7));

        // Sync word 0xAC41 (+2 bytes), size field 100 (+4 header), frame counter 7 (7 % 5 == 2),
        // 48 kHz, rate index 8: 800 samples, one more on this frame.
        AudioFormat frame = Utils.parseAc3Header(bits("1010110001000001 0000000001100100 00 0000000111 0 1 1000"));
        assertEquals(48000, frame.sampleRate);
        assertEquals(106, frame.frameSize);
        assertEquals(801, frame.sampleCount);
        assertEquals(0, Utils.parseAc3Header(bits("1010110001000000 0000000001100100 00 0000000000 0 0 1000")).sampleCount);

        AudioConfig config = new AudioConfig();
        // The same reader is read twice. The first five-bit field is 3 and the second is 4, yet
        // after both calls selectedId is still 3, the value from the first.
        BitReader toc = bits("00011 00 0 1 001 0  00100 00 0 1 000 0");
        Utils.readBitstreamInfo(toc, config);
        Utils.readBitstreamInfo(toc, config);
        assertEquals(3, config.selectedId);
        // Channel modes 7 to 10 carry one more bit (add_ch_base) before the content fields.
        AudioConfig mode8 = new AudioConfig();
        BitReader mode8Toc = bits("01000 00 0 0 1 001 0");
        Utils.readBitstreamInfo(mode8Toc, mode8);
        assertEquals(8, mode8.selectedId);
        // The 14 written bits pad to two bytes, which is 16 bits; bitsLeft of 2 shows all 14 were
        // consumed, including the extra bit.
        assertEquals(2, mode8Toc.bitsLeft());

        // Two planes set the element count; the last (63 + 1) wins.
        Utils.readSubstreamInfo(bits("00 0 00000010  00 0 1 1 000100 0000  00 0 1 0 0000 111111 0000  0"), config);
        assertEquals(64, config.elementCount);

        // The first six bits give 3, so 6 + 3 × 8 = 30 bits are consumed. The string's 36 bits pad
        // to 40, leaving 10, and their first six give 1, which the second call rejects with its
        // range message.
        BitReader tag = bits("000011 " + "0".repeat(24) + " 000001");
        Utils.skipLanguageTag(tag);
        assertEquals(10, tag.bitsLeft());
        ParserException e = assertThrows(ParserException.class, () -> Utils.skipLanguageTag(tag));
        assertEquals("Invalid language tag bytes number: 1. Must be between 2 and 42.", e.getMessage());

        // The only 1 after the skipped fields is the final bit, so reading true shows
        // skipHeaderFlags stopped exactly before it; rps below is checked the same way.
        BitReader header = bits("000 00000000 1 1 00000 000000 1");
        WireFormatUtil.skipHeaderFlags(header);
        assertTrue(header.readBit());
        // Expected values: widths 2, 3 and 4 over 11, 111 and 0101 give 3 + 7 + 5 = 15. A 2-bit
        // field of 10 gives 2. Eight 1 bits, which leave only six for the 8-bit width, give -1.
        assertEquals(15, WireFormatUtil.readVarBits(bits("11 111 0101"), 2, 3, 4));
        assertEquals(2, WireFormatUtil.readVarBits(bits("10"), 2, 3, 4));
        assertEquals(-1, WireFormatUtil.readVarBits(bits("11111111"), 2, 8, 4));
        BitReader rps = bits("01 00001 " + "0".repeat(14) + " 1");
        WireFormatUtil.skipRpsBits(rps);
        assertTrue(rps.readBit());
    }

    @Test
    public void boxSniffersAndCodecHelpers() throws Exception {
        // The boxes are 16, 12 and 8 bytes long. The free box's size field must carry the sniffers
        // over its four zero payload bytes to reach mpvd.
        byte[] heic = concat(box("ftyp", 8, "heic"), box("free", 4, null), box("mpvd", 0, null));
        assertTrue(Utils.seekMoovAtom(input(heic), true));
        assertTrue(Utils.seekVideoBox(input(heic), true));
        byte[] noVideo = concat(box("ftyp", 8, "heic"), box("free", 4, null));
        assertFalse(Utils.seekMoovAtom(input(noVideo), true));
        assertFalse(Utils.seekVideoBox(input(noVideo), true));
        assertTrue(Utils.seekVideoBox(input(noVideo), false));
        assertFalse(Utils.seekMoovAtom(input(box("ftyp", 8, "mif1")), false));

        byte[] head = new byte[12];
        head[10] = 0x38;
        head[11] = 0x01;
        List<byte[]> csd = Utils.buildCodecSpecificData(head);
        assertEquals(6_500_000L, ByteBuffer.wrap(csd.get(1)).order(ByteOrder.nativeOrder()).getLong());
        assertEquals(80_000_000L, ByteBuffer.wrap(csd.get(2)).order(ByteOrder.nativeOrder()).getLong());

        assertEquals(20_000L, Utils.opusPacketDuration((byte) 0x08, (byte) 0));
        assertEquals(60_000L, Utils.opusPacketDuration((byte) 0x18, (byte) 0));
        assertEquals(40_000L, Utils.opusPacketDuration((byte) 0x79, (byte) 0));
        assertEquals(60_000L, Utils.opusPacketDuration((byte) 0xFB, (byte) 0x43));

        // The encoded entry is each string followed by a zero byte, then the two longs as 8-byte
        // big-endian values, then the raw payload: 5 + 1 + 1 + 1 + 16 + 1 = 25 bytes here.
        byte[] packet = new PacketEncoder(0).encode(new PacketEntry("urn:a", "1", 5, 7, new byte[] {9}));
        assertArrayEquals(concat("urn:a".getBytes(), new byte[] {0, '1', 0}, ByteBuffer.allocate(16).putLong(5).putLong(7).array(),
                new byte[] {9}), packet);

        // With no failures the message is just the given text; otherwise a newline and the list's
        // toString follow it.
        assertEquals("none", new InvalidSniffException("none", List.of()).getMessage());
        assertEquals("none\nsniff failures: [ts, mp4]", new InvalidSniffException("none", List.of("ts", "mp4")).getMessage());
    }
}
