/*
 * Collects static helpers of several kinds alongside the abstract ResultListener callbacks. Most
 * of them decode the protocol buffer wire format straight from a byte array. Each reader takes a
 * start position, writes what it decoded into the shared ParseRegisters (intValue, longValue or
 * objectValue), tracks nesting in its recursionDepth and returns the position just past what it
 * consumed, so callers chain reads by feeding each return value into the next call. Malformed
 * input goes to Checks.fail, after which the method returns 0. Other helpers read bit fields from
 * a BitReader, push window size and density to a renderer, resume continuations with or without
 * their dispatcher, build a future around a resolver and search a view tree.
 */
package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class WireFormatUtil implements ResultListener {
    public static final int NONE = 0;
    public static final NamedSymbol UNDEFINED_MARKER = new NamedSymbol("UNDEFINED", 4);
    public static final NamedSymbol REUSABLE_CLAIMED_MARKER = new NamedSymbol("REUSABLE_CLAIMED", 4);
    public static final TaggedFactory poolFactory = new TaggedFactory(13);
    public static final TaggedAction arrayPool = new TaggedAction(12);
    public static final TaggedProvider bufferPool = new TaggedProvider(18);
    public static UiModeManager uiModeManager;
    public static DeferredHandler pendingCallback;

    /**
     * Follows the ContextWrapper chain through getBaseContext until it finds an Activity; returns
     * null for a null context or when the chain ends in a context that is neither.
     */
    public static Activity findActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof Activity) return (Activity) context;
        else if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Does nothing unless the context leads to an Activity; otherwise hands the renderer's engine
     * the activity's full window width and height in pixels plus the display density.
     */
    public static void applyDisplayMetrics(Context context, DisplayRenderer renderer) {
        Activity activity = findActivity(context);
        if (activity == null) return;
        int sdk = Build.VERSION.SDK_INT;
        Rect bounds;
        // From API 30 the maximum window metrics give the bounds; earlier levels use the default
        // display's real size, placed at origin 0,0.
        if (sdk >= 30) {
            bounds = activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        } else {
            Display display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            bounds = new Rect(0, 0, size.x, size.y);
        }
        WindowInsetsValue delegate;
        if (sdk >= 30)
            if (sdk >= 30) delegate = InsetsCompatHelper.INSTANCE.computeInsets(activity);
            else {
                StateErrors.fail("Incompatible SDK version");
                return;
            }
        else {
            InsetsBuilder factory;
            // Picks the builder for the highest API threshold the device meets, testing from
            // newest to oldest, with the plain InsetsBuilder as the fallback.
            if (sdk >= 36) factory = new InsetsBuilderApi36();
            else if (sdk >= 35) factory = new InsetsBuilderApi35();
            else if (sdk >= 34) factory = new InsetsBuilderApi34();
            else if (sdk >= 31) factory = new InsetsBuilderApi31();
            else if (sdk >= 30) factory = new InsetsBuilderApi30();
            else if (sdk >= 29) factory = new InsetsBuilderApi29();
            else factory = new InsetsBuilder();
            delegate = factory.build();
        }
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // Inverted bounds go to Failures.illegalArgument with a message naming both values, and no
        // metrics are sent.
        if (left > right) {
            Failures.illegalArgument(TextFormatter.concat(left, right, "Left must be less than or equal to right, left: ", ", right: "));
            return;
        }
        if (top > bottom) {
            Failures.illegalArgument(TextFormatter.concat(top, bottom, "top must be less than or equal to bottom, top: ", ", bottom: "));
            return;
        }
        // Width is right minus left and height is bottom minus top, as floats; bounds
        // 0,0,1080,2400 give 1080 by 2400.
        float widthPx = new Rect(left, top, right, bottom).width();
        float heightPx = new Rect(left, top, right, bottom).height();
        renderer.engine.updateDisplayMetrics(0, widthPx, heightPx, context.getResources().getDisplayMetrics().density);
    }

    public abstract void onResult(LoadResult result);

    public abstract void onError(Throwable t);

    /**
     * Decodes the value of a field whose tag was already read, stores it in unknownFields under
     * the full tag and returns the position after the value; limit bounds only the group scan.
     */
    public static int parseUnknownField(int tag, byte[] buffer, int position, int limit, UnknownFieldStore unknownFields, ParseRegisters helper) {
        // The tag packs the field number above three wire-type bits: tag 26 is field 3 with wire
        // type 2.
        int fieldNumber = tag >>> 3;
        if (fieldNumber == 0) {
            Checks.fail("Protocol message contained an invalid tag (zero).");
            return 0;
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                int newPosition = readVarint64(buffer, position, helper);
                // readVarint64 leaves the decoded value in helper.longValue and returns the
                // position after its last byte.
                unknownFields.put(tag, helper.longValue);
                return newPosition;
            case 1:
                long fixed64Value = readFixed64(position, buffer);
                unknownFields.put(tag, fixed64Value);
                // A fixed64 value always takes eight bytes, read little-endian.
                return position + 8;
            case 2:
                int afterLength = readVarint32(buffer, position, helper);
                int bytesLength = helper.intValue;
                // The declared length must be non-negative and fit in the rest of the array; a
                // zero length stores ByteData.EMPTY instead of copying.
                if (bytesLength < 0) {
                    Checks.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                    return 0;
                }
                if (bytesLength > buffer.length - afterLength) {
                    Checks.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                    return 0;
                }
                if (bytesLength == 0) unknownFields.put(tag, ByteData.EMPTY);
                else unknownFields.put(tag, ByteData.copyFrom(afterLength, buffer, bytesLength));
                return afterLength + bytesLength;
            case 3:
                // A group ends at the matching end-group tag
                int groupFieldNumber = (tag & -8) | 4;
                UnknownFieldStore subUnknown = UnknownFieldStore.create();
                int groupStartPos = position;
                int endFieldTag = 0;
                // Each group level counts toward the nesting limit, and its fields are parsed
                // recursively into a separate store.
                checkRecursionDepth(++helper.recursionDepth);
                while (groupStartPos < limit) {
                    groupStartPos = readVarint32(buffer, groupStartPos, helper);
                    endFieldTag = helper.intValue;
                    if (endFieldTag == groupFieldNumber) break;
                    groupStartPos = parseUnknownField(endFieldTag, buffer, groupStartPos, limit, subUnknown, helper);
                }
                helper.recursionDepth--;
                // The group is kept as a nested UnknownFieldStore only if its end tag was found
                // without passing limit; running out first fails.
                if (groupStartPos <= limit && endFieldTag == groupFieldNumber) {
                    unknownFields.put(tag, subUnknown);
                    return groupStartPos;
                }
                Checks.fail("Failed to parse the message.");
                return 0;
            // An end-group tag outside an open group is rejected here.
            case 4:
                Checks.fail("Protocol message contained an invalid tag (zero).");
                return 0;
            case 5:
                // A fixed32 value takes four bytes, read little-endian.
                int fixed32Value = readFixed32(position, buffer);
                unknownFields.put(tag, fixed32Value);
                return position + 4;
            // Wire types 6 and 7 are rejected.
            default:
                Checks.fail("Protocol message contained an invalid tag (zero).");
                return 0;
        }
    }

    /**
     * Parses repeated length-delimited messages whose first tag was already consumed, adding each
     * finished, immutable element to list and leaving the last one in helper.objectValue.
     */
    public static int parseRepeatedMessage(ParseSchema schema, int tag, byte[] buffer, int position, int limit, ProtoList list, ParseRegisters helper) {
        LiteMessage first = schema.newInstance();
        int newPosition = parseLengthDelimited(first, schema, buffer, position, limit, helper);
        schema.makeImmutable(first);
        helper.objectValue = first;
        list.add(first);
        int nextPos = newPosition;
        while (nextPos < limit) {
            int afterTag = readVarint32(buffer, nextPos, helper);
            // On a different tag the loop stops with nextPos still before that tag, so the caller
            // reads it again; afterTag is discarded.
            if (tag != helper.intValue) break;
            LiteMessage next = schema.newInstance();
            nextPos = parseLengthDelimited(next, schema, buffer, afterTag, limit, helper);
            schema.makeImmutable(next);
            helper.objectValue = next;
            list.add(next);
        }
        return nextPos;
    }

    /**
     * Casts schema to ConcreteSchema, so any other schema fails with a ClassCastException, then
     * lets parseGroup read the message one nesting level deeper and reports target in objectValue.
     */
    public static int parseNestedMessage(Object target, ParseSchema schema, byte[] buffer, int position, int limit, int messageLength, ParseRegisters helper) {
        ConcreteSchema castSchema = (ConcreteSchema) schema;
        checkRecursionDepth(++helper.recursionDepth);
        int newPosition = castSchema.parseGroup(target, buffer, position, limit, messageLength, helper);
        helper.recursionDepth--;
        helper.objectValue = target;
        return newPosition;
    }

    /**
     * Reads a varint length then that many UTF-8 bytes, leaving the String in helper.objectValue;
     * a zero length yields an empty string without decoding and a negative one fails.
     */
    public static int readStringField(byte[] buffer, int position, ParseRegisters helper) {
        int afterLengthPos = readVarint32(buffer, position, helper);
        int stringLength = helper.intValue;
        if (stringLength < 0) {
            Checks.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            return 0;
        } else if (stringLength == 0) {
            helper.objectValue = "";
            return afterLengthPos;
        } else {
            helper.objectValue = Utf8Decoder.decode(afterLengthPos, buffer, stringLength);
            return afterLengthPos + stringLength;
        }
    }

    /**
     * Reads a varint length then copies that many bytes into a ByteData left in
     * helper.objectValue; the length must be non-negative and fit in the rest of the array, and
     * zero gives ByteData.EMPTY.
     */
    public static int readBytesField(byte[] buffer, int position, ParseRegisters helper) {
        int afterLengthPos = readVarint32(buffer, position, helper);
        int bytesLength = helper.intValue;
        if (bytesLength < 0) {
            Checks.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            return 0;
        } else if (bytesLength > buffer.length - afterLengthPos) {
            Checks.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        } else if (bytesLength == 0) {
            helper.objectValue = ByteData.EMPTY;
            return afterLengthPos;
        } else {
            helper.objectValue = ByteData.copyFrom(afterLengthPos, buffer, bytesLength);
            return afterLengthPos + bytesLength;
        }
    }

    /**
     * Reads a length prefix, then merges exactly that many bytes into target through the schema
     * one nesting level deeper, returning the end of the message.
     */
    public static int parseLengthDelimited(Object target, ParseSchema schema, byte[] buffer, int position, int limit, ParseRegisters helper) {
        int valueStartPos = position + 1;
        // Bytes are signed, so a first byte of 0 to 127 is the whole length and a negative one has
        // the continuation bit set; a byte 0x05 gives length 5 and a return of position + 6.
        int lengthValue = buffer[position];
        if (lengthValue < 0) {
            valueStartPos = readVarint32Slow(lengthValue, buffer, valueStartPos, helper);
            lengthValue = helper.intValue;
        }
        // The body must end at or before limit, checked before merging.
        if (lengthValue >= 0 && lengthValue <= limit - valueStartPos) {
            checkRecursionDepth(++helper.recursionDepth);
            int endPos = valueStartPos + lengthValue;
            schema.mergeFrom(target, buffer, valueStartPos, endPos, helper);
            helper.recursionDepth--;
            helper.objectValue = target;
            return endPos;
        } else {
            Checks.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
    }

    /**
     * Moves past a field without keeping its value, using the same wire-type rules as
     * parseUnknownField; the varint and length cases still overwrite helper registers.
     */
    public static int skipField(int tag, byte[] buffer, int position, int limit, ParseRegisters helper) {
        int tagNumber = tag >>> 3;
        if (tagNumber == 0) {
            Checks.fail("Protocol message contained an invalid tag (zero).");
            return 0;
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                return readVarint64(buffer, position, helper);
            case 1:
                return position + 8;
            case 2:
                // The length varint is read, then its value is added to the position after it.
                return readVarint32(buffer, position, helper) + helper.intValue;
            case 3:
                // Same end-tag rule as for unknown groups; nested fields are skipped recursively
                // until it appears.
                int nestedTag = (tag & -8) | 4;
                checkRecursionDepth(++helper.recursionDepth);
                int groupPos = position;
                int skippedTag = 0;
                while (groupPos < limit) {
                    groupPos = readVarint32(buffer, groupPos, helper);
                    skippedTag = helper.intValue;
                    if (skippedTag == nestedTag) break;
                    groupPos = skipField(skippedTag, buffer, groupPos, limit, helper);
                }
                helper.recursionDepth--;
                if (groupPos > limit || skippedTag != nestedTag) {
                    Checks.fail("Failed to parse the message.");
                    return 0;
                }
                return groupPos;
            case 4:
                Checks.fail("Protocol message contained an invalid tag (zero).");
                return 0;
            case 5:
                return position + 4;
            default:
                Checks.fail("Protocol message contained an invalid tag (zero).");
                return 0;
        }
    }

    /**
     * Reads consecutive varint values that each follow the same tag, the first one's tag already
     * consumed, appending each to the IntValueList.
     */
    public static int parsePackedInt32s(int tag, byte[] buffer, int position, int limit, ProtoList list, ParseRegisters helper) {
        IntValueList intList = (IntValueList) list;
        int newPosition = readVarint32(buffer, position, helper);
        intList.addInt(helper.intValue);
        while (newPosition < limit) {
            int afterTag = readVarint32(buffer, newPosition, helper);
            // A differing tag ends the run, and the returned position stays before that tag.
            if (tag != helper.intValue) break;
            newPosition = readVarint32(buffer, afterTag, helper);
            intList.addInt(helper.intValue);
        }
        return newPosition;
    }

    /**
     * Reads a length-prefixed block of varints into the list; every varint must end inside the
     * block.
     */
    public static int parsePackedInts(byte[] buffer, int position, ProtoList list, ParseRegisters helper) {
        IntValueList intList = (IntValueList) list;
        int afterLengthPos = readVarint32(buffer, position, helper);
        int packedSize = helper.intValue;
        if (packedSize < 0) {
            Checks.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            return 0;
        }
        if (packedSize > buffer.length - afterLengthPos) {
            Checks.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        int limitPos = afterLengthPos + packedSize;
        int currentPos = afterLengthPos;
        while (currentPos < limitPos) {
            currentPos = readVarint32(buffer, currentPos, helper);
            intList.addInt(helper.intValue);
        }
        // A last varint that runs past the block's end leaves currentPos beyond limitPos and
        // fails; bytes 0x03 0x01 0x96 0x01 give values 1 and 150 and end exactly on it.
        if (currentPos != limitPos) {
            Checks.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        return currentPos;
    }

    /**
     * Callers increment depth before calling, so parsing fails once the incremented depth reaches
     * 100.
     */
    public static void checkRecursionDepth(int depth) {
        if (depth >= 100) Checks.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    }

    // Grows by about half, or to the next power of two when that is not enough
    public static int growCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the requested size overflowed int.
        if (minCapacity < 0) {
            Failures.illegalState("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        } else if (minCapacity > oldCapacity) {
            // Old 10 and minimum 11 give 10 + 5 + 1 = 16; minimum 40 takes the power-of-two
            // branch: highestOneBit(39) = 32, doubled to 64.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // A growth that overflows becomes negative and is clamped to Integer.MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        } else return oldCapacity;
    }

    /**
     * Leaves the value in helper.intValue and returns the position after it; a non-negative first
     * byte is the one-byte fast path.
     */
    public static int readVarint32(byte[] buffer, int position, ParseRegisters helper) {
        int nextPosition = position + 1;
        int firstByte = buffer[position];
        if (firstByte >= 0) {
            helper.intValue = firstByte;
            return nextPosition;
        }
        return readVarint32Slow(firstByte, buffer, nextPosition, helper);
    }

    /**
     * Each byte adds its low seven bits at the next multiple of seven; bytes 0xAC 0x02 give 44 | 2
     * << 7 = 300 and a return of position + 2.
     */
    public static int readVarint64(byte[] buffer, int position, ParseRegisters helper) {
        int nextPosition = position + 1;
        long firstByte = buffer[position];
        if (firstByte >= 0) {
            helper.longValue = firstByte;
            return nextPosition;
        }
        int currentPos = position + 2;
        byte nextByte = buffer[nextPosition];
        long result = firstByte & 127 | (long) (nextByte & 127) << 7;
        int shift = 7;
        while (nextByte < 0) {
            nextByte = buffer[currentPos];
            shift += 7;
            result |= (long) (nextByte & 127) << shift;
            currentPos++;
        }
        helper.longValue = result;
        return currentPos;
    }

    // Continues a varint whose first byte had the continuation bit set; bytes past the fifth are skipped
    public static int readVarint32Slow(int firstByte, byte[] buffer, int position, ParseRegisters helper) {
        int newPosition = position + 1;
        byte nextByte = buffer[position];
        int result = firstByte & 127;
        // First byte 0xAC followed by 0x02 gives 44 | 2 << 7 = 300 and returns here.
        if (nextByte >= 0) {
            helper.intValue = result | (nextByte << 7);
            return newPosition;
        }
        int tempResult = result | ((nextByte & 127) << 7);
        int currentPos = newPosition + 1;
        nextByte = buffer[newPosition];
        if (nextByte >= 0) {
            helper.intValue = tempResult | (nextByte << 14);
            return currentPos;
        }
        tempResult |= (nextByte & 127) << 14;
        nextByte = buffer[currentPos];
        currentPos++;
        if (nextByte >= 0) {
            helper.intValue = tempResult | (nextByte << 21);
            return currentPos;
        }
        tempResult |= (nextByte & 127) << 21;
        nextByte = buffer[currentPos];
        currentPos++;
        if (nextByte >= 0) {
            helper.intValue = tempResult | (nextByte << 28);
            return currentPos;
        }
        // Bits of the fifth byte above bit 31 are shifted out, so only the low 32 bits of the
        // value are kept.
        tempResult |= (nextByte & 127) << 28;
        // Remaining continuation bytes are stepped over; a negative int32 written as a ten-byte
        // varint ends here.
        while (buffer[currentPos] < 0) {
            currentPos++;
        }
        helper.intValue = tempResult;
        // The + 1 steps past the final byte, whose high bit is clear.
        return currentPos + 1;
    }

    /**
     * Little-endian: bytes 01 00 00 00 read as 1; masking with 255 stops sign extension of each
     * byte.
     */
    public static int readFixed32(int position, byte[] buffer) {
        int b1 = buffer[position] & 255;
        int b2 = (buffer[position + 1] & 255) << 8;
        int b3 = (buffer[position + 2] & 255) << 16;
        return b1 | b2 | b3 | ((buffer[position + 3] & 255) << 24);
    }

    /**
     * Same little-endian layout over eight bytes, masked with 255L so high bytes do not
     * sign-extend into the long.
     */
    public static long readFixed64(int position, byte[] buffer) {
        long b1 = buffer[position] & 255L;
        long b2 = (buffer[position + 1] & 255L) << 8;
        long b3 = (buffer[position + 2] & 255L) << 16;
        long b4 = (buffer[position + 3] & 255L) << 24;
        long b5 = (buffer[position + 4] & 255L) << 32;
        long b6 = (buffer[position + 5] & 255L) << 40;
        long b7 = (buffer[position + 6] & 255L) << 48;
        return b1 | b2 | b3 | b4 | b5 | b6 | b7 | ((buffer[position + 7] & 255L) << 56);
    }

    /**
     * Throws ArithmeticException when the flag is false and returns normally otherwise.
     */
    public static void checkRounding(boolean baseIsInexact) {
        if (!baseIsInexact) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }

    /**
     * Advances past a fixed header: 3 then 8 bits, two flag bits, then 5 more bits if the first
     * flag is set and 6 more if the second is; both flags are read before either optional field.
     */
    public static void skipHeaderFlags(BitReader bitReader) {
        bitReader.skipBits(3);
        bitReader.skipBits(8);
        boolean flag1 = bitReader.readBit();
        boolean flag2 = bitReader.readBit();
        if (flag1) bitReader.skipBits(5);
        if (flag2) bitReader.skipBits(6);
    }

    // Reads a value in up to three stages; a stage that is all ones extends into the next one
    public static int readVarBits(BitReader bitReader, int bits1, int bits2, int bits3) {
        // Every stage must be at most 31 bits so that 1 << bits fits in an int.
        Checks.checkArgument(Math.max(Math.max(bits1, bits2), bits3) <= 31);
        int max1 = (1 << bits1) - 1;
        int max2 = (1 << bits2) - 1;
        PackageSignatures.checkedAdd(PackageSignatures.checkedAdd(max1, max2), (1 << bits3));
        // Returns -1 whenever fewer bits remain than the next stage needs.
        if (bitReader.bitsLeft() < bits1) return -1;
        else {
            int val1 = bitReader.readBits(bits1);
            // With widths 5, 8 and 16, reading 31 then 10 gives 41; reading 31 then 255 goes on to
            // add the 16-bit stage.
            if (val1 == max1) {
                if (bitReader.bitsLeft() < bits2) return -1;
                else {
                    int val2 = bitReader.readBits(bits2);
                    val1 += val2;
                    if (val2 == max2) {
                        if (bitReader.bitsLeft() < bits3) return -1;
                        else return val1 + bitReader.readBits(bits3);
                    }
                }
            }
            return val1;
        }
    }

    /**
     * Reads a 2-bit mode: 0 skips 6 bits, and otherwise a count is read with readVarBits(5, 8, 16)
     * plus one; mode 1 skips 7 bits per entry, mode 2 parses variable-length entries and mode 3
     * reads nothing more.
     */
    public static void skipRpsBits(BitReader bitReader) {
        int scalingListFlag = bitReader.readBits(2);
        if (scalingListFlag == 0) bitReader.skipBits(6);
        else {
            int dimension = readVarBits(bitReader, 5, 8, 16);
            // A -1 from readVarBits makes size 0, so no entries are read.
            int size = 1 + dimension;

            if (scalingListFlag == 1) bitReader.skipBits(size * 7);
            else if (scalingListFlag == 2) {
                boolean flag = bitReader.readBit();
                // The flag sets the widths: when set, multiplier 1, a 7-bit field and an 8-bit
                // angle; when clear, multiplier 5, 5 bits and 6 bits.
                int maxBits = flag ? 1 : 5;
                int idx = flag ? 7 : 5;
                int counter = flag ? 8 : 6;
                for (int i = 0; i < size; i++) {
                    int angle;
                    // A set leading bit means a fixed 7-bit entry with angle 0.
                    if (bitReader.readBit()) {
                        bitReader.skipBits(7);
                        angle = 0;
                    } else {
                        if (bitReader.readBits(2) == 3 && bitReader.readBits(idx) * maxBits != 0) bitReader.skipBit();
                        angle = bitReader.readBits(counter) * maxBits;
                        if (angle != 0 && angle != 180) bitReader.skipBit();
                        bitReader.skipBit();
                    }
                    // For an angle other than 0 or 180 a set bit advances i an extra step, so the
                    // entry uses up two of size.
                    if (angle != 0 && angle != 180 && bitReader.readBit()) ++i;
                }
            }
        }
    }

    /**
     * Looks up the interstitial preloader in the registry; when none is registered it logs an
     * error and returns null, so callers must handle null.
     */
    public static InterstitialPreloader getPreloadedInterstitial() {
        AdType adFormat = AdType.INTERSTITIAL;
        InterstitialPreloader preloader = (InterstitialPreloader) AdClientRegistry.getInstance().getPreloader(adFormat);
        if (preloader == null) {
            AdLog.error("Failed to get a preloader. Call MobileAds.initialize() prior to calling preload APIs.");
        }
        return preloader;
    }

    public static void checkNonNegative(long value, String name) {
        // For name "count" and value -1 the message reads "count (-1) must be >= 0".
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }

    /**
     * Only a DispatchedResume gets special handling; any other completion is resumed directly with
     * result.
     */
    public static final void resumeSafely(TaskContinuation completion, Object result) {
        if (completion instanceof DispatchedResume) {
            DispatchedResume dispatched = (DispatchedResume) completion;
            Object deferredResult;
            // A failed result is wrapped in CompletedFailure for the state stored when resumption
            // is deferred; the in-place path passes the original result.
            Throwable throwable = OutcomeBox.exceptionOf(result);
            if (throwable == null) deferredResult = result;
            else deferredResult = new CompletedFailure(throwable, false);
            Dispatcher dispatcher = dispatched.dispatcher;
            TaskContinuation delegate = dispatched.continuation;
            ExecutionContext context = delegate.getContext();
            boolean dispatchNeeded;
            try {
                dispatchNeeded = dispatcher.isDispatchNeeded(context);
            } catch (Throwable e) {
                // A failure inside isDispatchNeeded is rethrown as a DispatchException naming the
                // dispatcher and context.
                throw new DispatchException(e, dispatcher, context);
            }
            // When dispatch is needed, the state and resume mode 1 are stored on the
            // DispatchedResume before it is handed to the dispatcher.
            if (dispatchNeeded) {
                dispatched.state = deferredResult;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatched);
            } else {
                EventLoop eventLoop = EventLoops.current();
                // A busy unconfined loop queues the task instead of running it in place
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched.state = deferredResult;
                    dispatched.resumeMode = 1;
                    TaskDeque deque = eventLoop.unconfinedQueue;
                    if (deque == null) {
                        deque = new TaskDeque();
                        eventLoop.unconfinedQueue = deque;
                    }
                    deque.addLast(dispatched);
                } else {
                    // Otherwise the task runs in place with the use count raised; every exit,
                    // including a rethrown fatal error, lowers it again.
                    eventLoop.incrementUseCount(true);
                    try {
                        WorkHandle job = (WorkHandle) delegate.getContext().get(ContextKeys.JOB_KEY);
                        // A missing or active job resumes normally under the continuation's thread
                        // context; an inactive one resumes with the job's cancellation exception.
                        if (job == null || job.isActive()) {
                            ExecutionContext delegateContext = delegate.getContext();
                            Object countOrElement = dispatched.countOrElement;
                            Object oldState = ThreadContexts.update(delegateContext, countOrElement);
                            UndispatchedCoroutine resultContinuation;
                            if (oldState != ThreadContexts.NO_ELEMENTS) resultContinuation = UndispatchedHelper.updateUndispatched(delegate, delegateContext, oldState);
                            else resultContinuation = null;
                            try {
                                delegate.resumeWith(result);
                            } finally {
                                // The thread context is restored unless an undispatched
                                // continuation reports that it should not be cleared.
                                if (resultContinuation == null || resultContinuation.clearThreadContext()) ThreadContexts.restore(delegateContext, oldState);
                            }
                        } else {
                            dispatched.resumeWith(new ResultFailure(job.getCancellationException()));
                        }
                        // Drains queued unconfined tasks, including any queued while resuming,
                        // before the use count drops.
                        while (eventLoop.processNextUnconfined()) {
                        }
                    } catch (Throwable error) {
                        try {
                            // Any error from resumption or draining goes to handleFatalException
                            // instead of leaving this method.
                            dispatched.handleFatalException(error);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount();
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount();
                }
            }
        } else completion.resumeWith(result);
    }

    /**
     * Wraps any failure thrown by the dispatcher in a DispatchException carrying the dispatcher
     * and context.
     */
    public static final void dispatchSafely(Dispatcher dispatcher, ExecutionContext context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable e) {
            throw new DispatchException(e, dispatcher, context);
        }
    }

    /**
     * Delivers e to cont as a failed outcome wrapped in ResultFailure and OutcomeBox.
     */
    public static final void failWith(ObjectAction cont, Exception e) {
        ResultFailure error = new ResultFailure(e);
        cont.invoke(new OutcomeBox(error));
    }

    /**
     * Builds a future, hands its completer to transformer and returns the future even if attaching
     * throws.
     */
    public static CompleterFuture buildFuture(FutureResolver transformer) {
        FutureCompleter completer = new FutureCompleter();
        // The completer and the future reference each other before the transformer sees the
        // completer.
        completer.resultFuture = new SettableResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        // The tag holds FutureResolver.class only while attachCompleter runs and is replaced once
        // it returns normally.
        completer.tag = FutureResolver.class;
        try {
            transformer.attachCompleter(completer);
            completer.tag = "";
        } catch (Exception e) {
            // An Exception from attachCompleter fails the future through its delegate; other
            // Throwables propagate.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Searches depth-first, each parent before its children in child order; returns true at the
     * first match, and false for a null root or when nothing matches.
     */
    public static boolean findViewMatching(View root, ViewPredicate predicate) {
        if (root == null) return false;
        else if (predicate.matches(root)) return true;
        else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
                if (findViewMatching(group.getChildAt(i), predicate)) return true;
            return false;
        } else return false;
    }
}
