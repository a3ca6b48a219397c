/*
 * Wraps a Tink key so that PrimitiveRegistry can build a primitive from it.
 */
package unnamed;

import com.google.crypto.tink.Key;

/** A key that Tink's serialization registry parsed. */
public final class ParsedKey {
    public final Key key;

    public ParsedKey(Key key) {
        this.key = key;
    }
}
