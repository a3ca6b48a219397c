package unnamed;

import java.util.Collections;
import java.util.Set;

public final class a13 {
    /** The expected signer digests: the set of the one given (blank in the sources, so none matches). */
    public static Set<String> q(String digest) {
        return Collections.singleton(digest);
    }
}
