/*
 * Parses a key serialization through Tink's global MutableSerializationRegistry, passing
 * InsecureSecretKeyAccess so that keys holding secret material can be parsed, and wraps the result
 * in ParsedKey.
 */
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import java.security.GeneralSecurityException;

/** Tink's global serialization registry. */
public final class SerializationRegistry {
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    public ParsedKey parseKey(KeySerialization serialization) {
        try {
            return new ParsedKey(MutableSerializationRegistry.globalInstance()
                    .parseKey(serialization.serialization, InsecureSecretKeyAccess.get()));
        } catch (GeneralSecurityException e) {
            // A parse failure goes to KeyErrors.raise; null comes back only if that call returns
            // normally.
            KeyErrors.raise(e);
            return null;
        }
    }
}
