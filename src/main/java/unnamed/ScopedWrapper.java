/*
 * Final WrapperBase subclass that only passes its scope to the parent constructor.
 */
package unnamed;

public final class ScopedWrapper
        extends WrapperBase {
    public ScopedWrapper(WrapperScope scope) {
        super(scope);
    }
}
