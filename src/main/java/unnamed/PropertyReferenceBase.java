/*
 * Subclasses supply computeReflected; getReflected calls it once and caches the answer in
 * reflected.
 */
package unnamed;

/** Kotlin's property reference: finds its reflected form once, on demand. */
public abstract class PropertyReferenceBase implements ReflectedCallable {
    /** Flag bit 2 marks a synthetic Java property. */
    public final boolean syntheticJavaProperty;
    public ReflectedCallable reflected;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit value 2 counts: flags 3 sets it, and flags 1 does not.
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    public abstract ReflectedCallable computeReflected();

    public ReflectedCallable getReflected() {
        // A null result is not cached, so it is computed again on the next call.
        if (reflected == null) reflected = computeReflected();
        return reflected;
    }
}
