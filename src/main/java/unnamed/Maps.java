/*
 * Builds an ordered map from KeyValue entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from entries, keeping their order. */
public final class Maps {
    public static Map<String, Object> mapOf(KeyValue... entries) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A repeated key keeps its first position but takes the later value; a non-String key
        // fails the cast.
        for (KeyValue entry : entries) map.put((String) entry.first, entry.second);
        return map;
    }
}
