package unnamed;

/** Kotlin's property reference: names a property and finds its reflected form once, on demand. */
public abstract class PropertyReferenceBase implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /** Flag bit 2 marks a synthetic Java property. */
    public final boolean syntheticJavaProperty;
    public ReflectedCallable reflected;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    public abstract ReflectedCallable computeReflected();

    public ReflectedCallable getReflected() {
        if (reflected == null) reflected = computeReflected();
        return reflected;
    }
}
