/*
 * Wraps the prefixes from Tink's OutputPrefixUtil as ByteArrayValue objects, turning each into a
 * byte array.
 */
package unnamed;

import com.google.crypto.tink.internal.OutputPrefixUtil;

/** The bytes a key's output starts with: none, or a start byte and the key id. */
public final class OutputPrefixes {
    /**
     * The empty prefix, built once and shared.
     */
    public static final ByteArrayValue EMPTY = new ByteArrayValue(OutputPrefixUtil.EMPTY_PREFIX.toByteArray());

    /**
     * Builds a new value on every call; tinkPrefix below does the same with the other start byte.
     */
    public static ByteArrayValue legacyPrefix(int id) {
        return new ByteArrayValue(OutputPrefixUtil.getLegacyOutputPrefix(id).toByteArray());
    }

    public static ByteArrayValue tinkPrefix(int id) {
        return new ByteArrayValue(OutputPrefixUtil.getTinkOutputPrefix(id).toByteArray());
    }
}
