package unnamed;

/** The single "no value" outcome, as Kotlin's Unit. */
public final class x42 {
    public static final x42 a = new x42();
}
