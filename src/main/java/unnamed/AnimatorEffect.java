/*
 * Wraps the info of one animation effect; the operation is held untyped as Object, so readers must
 * cast it.
 */
package unnamed;

/** fragment's animator effect of one operation; info.operation is that operation (a SpecialEffectsOperation). */
public final class AnimatorEffect {
    public final Info info;

    public AnimatorEffect(Info info) {
        this.info = info;
    }

    /** The effect's special-effects info. */
    public static final class Info {
        public final Object operation;

        public Info(Object operation) {
            this.operation = operation;
        }
    }
}
