package unnamed;

import java.util.List;

/** A repeated field's list; immutable once its message is built. */
public interface ProtoList extends List<Object> {
    /** A mutable copy with room for {@code capacity} elements. */
    ProtoList mutableCopyWithCapacity(int capacity);
}
