/*
 * Pairs a setting key with its default and reads the live value from AdConfig's flag map, which is
 * keyed by this flag object.
 */
package unnamed;

/** A named ad setting with its default; get() reads the value AdConfig holds now. */
public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdConfig.instance.flags.get(this);
    }
}
