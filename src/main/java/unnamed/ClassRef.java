/*
 * Wraps one java.lang.Class as a raw, untyped reference.
 */
package unnamed;

/** A reference to a Java class, as Kotlin's ClassReference. */
public final class ClassRef {
    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
