package unnamed;

/** fragment's animator effect of one operation; c.a is that operation (an hv1). */
public final class vz {
    public final Info c;

    public vz(Info c) {
        this.c = c;
    }

    /** The effect's special-effects info. */
    public static final class Info {
        public final Object a;

        public Info(Object a) {
            this.a = a;
        }
    }
}
