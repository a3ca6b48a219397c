/*
 * Defines shared key objects that context lookups compare by identity.
 */
package unnamed;

public final class ContextKeys {
    /** Finds the context's WorkHandle (its job). */
    public static final ContextKey JOB_KEY = new ContextKey() {
    };
}
