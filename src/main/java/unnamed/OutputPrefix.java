/*
 * Defines a fixed set of output prefix constants, each carrying its name string.
 */
package unnamed;

/** Tink's output prefix types. */
public final class OutputPrefix {
    public static final OutputPrefix UNKNOWN_PREFIX = new OutputPrefix("UNKNOWN_PREFIX");
    public static final OutputPrefix TINK = new OutputPrefix("TINK");
    public static final OutputPrefix LEGACY = new OutputPrefix("LEGACY");
    public static final OutputPrefix RAW = new OutputPrefix("RAW");
    public static final OutputPrefix CRUNCHY = new OutputPrefix("CRUNCHY");
    public static final OutputPrefix WITH_ID_REQUIREMENT = new OutputPrefix("WITH_ID_REQUIREMENT");
    public static final OutputPrefix UNRECOGNIZED = new OutputPrefix("UNRECOGNIZED");
    public final String name;

    /**
     * Private, so the seven constants above are the only instances and can be compared with ==.
     */
    private OutputPrefix(String name) {
        this.name = name;
    }
}
