/*
 * A list base whose subclasses call ensureMutable before each change; once isMutable is set false,
 * every later change throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the repeated-field lists; {@code isMutable} tells whether the list may still change. */
public abstract class AbstractProtobufList extends AbstractList<Object> implements ProtoList {
    public boolean isMutable = true;

    protected final void ensureMutable() {
        if (!isMutable) throw new UnsupportedOperationException();
    }
}
