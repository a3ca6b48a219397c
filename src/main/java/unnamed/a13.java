package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class a13 {
    /** The signer digests listed in a comma-separated setting, trimmed and lowercased; "" lists none. */
    public static Set<String> q(String digests) {
        Set<String> set = new LinkedHashSet<>();
        for (String digest : digests.split(",")) {
            digest = digest.trim().toLowerCase(Locale.ROOT);
            if (!digest.isEmpty()) {
                set.add(digest);
            }
        }
        return set;
    }
}
