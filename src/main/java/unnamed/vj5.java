package unnamed;

import java.util.AbstractList;

/** Base of the repeated-field lists; {@code a} tells whether the list may still change. */
public abstract class vj5 extends AbstractList<Object> implements ProtoList {
    public boolean a = true;

    protected final void ensureMutable() {
        if (!a) throw new UnsupportedOperationException();
    }
}
