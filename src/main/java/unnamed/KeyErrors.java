/*
 * The generic raise casts to an erased type parameter, so it throws any Throwable, checked or not,
 * without declaring it; it never returns.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's key errors: GeneralSecurityException, thrown without being declared. */
public final class KeyErrors {
    public static void raise(String message) {
        raise(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void raise(Throwable error) throws T {
        throw (T) error;
    }
}
