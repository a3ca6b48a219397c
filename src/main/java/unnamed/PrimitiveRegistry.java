/*
 * Turns a ParsedKey into a primitive of the requested class and reports security errors through
 * KeyErrors.
 */
package unnamed;

import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import java.security.GeneralSecurityException;

/** Makes primitives from keys through Tink's global primitive registry. */
public final class PrimitiveRegistry {
    public Object getPrimitive(ParsedKey key, Class type) {
        try {
            return MutablePrimitiveRegistry.globalInstance().getPrimitive(key.key, type);
        } catch (GeneralSecurityException e) {
            KeyErrors.raise(e);
            // Reached only if KeyErrors.raise returns instead of throwing.
            return null;
        }
    }
}
