/*
 * Defines a property reference with no reflective implementation of its own: computeReflected
 * returns the reference itself, and invoke always ends by throwing rather than returning a value.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyReferenceBase implements PropertyHandle, UnaryFunction {
    public SyntheticPropertyReference(
        final String name,
        final String signature
    ) {
        super(NoReceiver.INSTANCE, PropertyOwner.class, name, signature, 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Calling getClass on the factory only forces the holder's static field to be read; a null
        // factory would throw NullPointerException here.
        ReflectionFactoryHolder.FACTORY.getClass();
        return this;
    }

    public final void ensureReflection() {
        if (syntheticJavaProperty) {
            Failures.unsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        } else {
            ReflectedCallable reflected = getReflected();
            // A reflected value equal to this object means no reflection implementation has
            // replaced it.
            if (reflected == this) {
                throw new ReflectionMissingError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticPropertyReference) reflected).ensureReflection();
        }
    }

    @Override
    public final Object invoke(final Object obj) {
        ensureReflection();
        // Reached only if ensureReflection returns; throwing null raises a NullPointerException.
        throw null;
    }
}
