package unnamed;

import java.util.HashMap;

/** A map with an initial capacity, standing for androidx.collection's ArrayMap. */
public final class fb extends HashMap {
    public fb(int capacity) {
        super(capacity);
    }
}
