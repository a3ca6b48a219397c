package unnamed;

import androidx.core.util.Consumer;

/** Receives the trim-memory level, as androidx's Consumer<Integer> for OnTrimMemoryProvider. */
public interface TrimMemoryListener extends Consumer<Integer> {
}
