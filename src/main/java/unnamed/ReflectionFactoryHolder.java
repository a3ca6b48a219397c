/*
 * Chooses the reflection factory once, in the static initializer: the Kotlin full-reflection
 * implementation when it can be loaded and created, otherwise a plain ReflectionFactoryBase.
 */
package unnamed;

public abstract class ReflectionFactoryHolder {
    public static final ReflectionFactoryBase FACTORY;

    public static ClassRef create(Class owner) {
        return new ClassRef(owner);
    }

    static {
        ReflectionFactoryBase factory = null;
        try {
            Class<?> impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            factory = (ReflectionFactoryBase) impl.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        // Any of the caught failures leaves factory null, so FACTORY is never null.
        if (factory == null)
            factory = new ReflectionFactoryBase();
        FACTORY = factory;
    }
}
