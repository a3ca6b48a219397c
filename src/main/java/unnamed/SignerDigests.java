/*
 * Wraps one digest string as an immutable set holding exactly that element.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SignerDigests {
    /** The expected signer digests: the set of the one given (blank in the sources, so none matches). */
    public static Set<String> of(String digest) {
        return Collections.singleton(digest);
    }
}
