/*
 * Both constructors accept their argument and keep nothing, so subclasses hold any reference
 * themselves.
 */
package unnamed;

/** The base of the wrappers made around a scope or a delegate. */
public class WrapperBase {
    public WrapperBase(WrapperScope scope) {
    }

    public WrapperBase(WrappedDelegate delegate) {
    }
}
