/*
 * get looks up flag.key in values and falls back to flag.defaultValue; ConcurrentHashMap rejects
 * null values, so every key is either set or defaulted.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad flags' values: a value set in values wins over the flag's default. */
public final class FlagDefaults {
    public static final FlagDefaults instance = new FlagDefaults();
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    public boolean didReset;

    public Object get(ConfigFlag flag) {
        return values.getOrDefault(flag.key, flag.defaultValue);
    }
}
