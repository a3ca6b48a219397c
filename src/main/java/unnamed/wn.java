package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin's collection builders. */
public final class wn {
    public static List l(Object... elements) {
        return Arrays.asList(elements);
    }
}
