/*
 * Wraps a delegate by passing it to the base wrapper, adding no behavior.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase
{
    public DelegatingWrapper(final WrappedDelegate del)
    {
        super(del);
    }
}
