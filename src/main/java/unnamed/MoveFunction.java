/*
 * Reads files/move-inbox/payload.json from the activity's files directory and turns its top-level
 * JSON object into a map, keeping the order that keys() gives. Values are stored as JSONObject.get
 * returns them, so nested objects and arrays stay JSON types.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Kind 1: the new reader's payload.json as a map, or null when there is none. */
public final class MoveFunction {
    public final MoveHandler handler;

    public MoveFunction(int kind, MoveHandler handler) {
        this.handler = handler;
    }

    public Object invoke() throws JSONException {
        final File payload = new File(handler.activity.getFilesDir(), "move-inbox/payload.json");
        // A missing path or a directory gives null rather than an error.
        if (!payload.isFile()) return null;
        // Malformed JSON, or a top level that is not an object, throws JSONException to the
        // caller.
        final JSONObject json = new JSONObject(kotlin.io.FilesKt.readText(payload, kotlin.text.Charsets.UTF_8));
        final Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            final String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }
}
