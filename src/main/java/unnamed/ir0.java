package unnamed;

import java.util.ArrayList;

/** Guava's ImmutableList.Builder: collects the queue's media period ids. */
public final class ir0 {
    public final ArrayList<Object> a = new ArrayList<>();

    public FrozenList f() {
        return FrozenList.copyOf(a);
    }
}
