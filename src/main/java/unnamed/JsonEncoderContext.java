/*
 * Keeps one flag, first, that decides whether a member needs a leading comma; begin, add and end
 * update it. addValue calls itself for the entries of maps and collections, so nested values are
 * written in the same pass.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes JSON straight to the stream. Strings, numbers, booleans, maps and collections are written
 * as they are; other values by their encoder from the object encoders, then the value encoders,
 * else the fallback.
 */
public final class JsonEncoderContext {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ValueEncoder fallback;
    private boolean first = true;

    public JsonEncoderContext(OutputStream out, Map objectEncoders, Map valueEncoders, ValueEncoder fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public JsonEncoderContext begin() throws IOException {
        write("{");
        first = true;
        return this;
    }

    public JsonEncoderContext end() throws IOException {
        write("}");
        first = false;
        return this;
    }

    public JsonEncoderContext add(String name, Object value) throws IOException {
        // For {"a":{"b":1},"c":2}, the outer begin sets first, so "a" is written without a comma.
        // The nested begin sets first again, so "b" has none either. After the nested value, add
        // clears first, so "c" gets its comma.
        write((first ? "" : ",") + JSONObject.quote(name) + ":");
        addValue(value);
        first = false;
        return this;
    }

    public void addValue(Object value) throws IOException {
        // null becomes the word null through String.valueOf; numbers and booleans are written as
        // their toString text.
        if (value == null || value instanceof Number || value instanceof Boolean) {
            write(String.valueOf(value));
        } else if (value instanceof String) {
            write(JSONObject.quote((String) value));
        } else if (value instanceof Map) {
            begin();
            // Keys pass through String.valueOf, so non-string keys are written as their text and a
            // null key is written as "null".
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) add(String.valueOf(entry.getKey()), entry.getValue());
            end();
        } else if (value instanceof Collection) {
            // separator stays "[" until the first element is written. If it never changes, the
            // collection was empty and "[]" is written; [1,2] writes "[", 1, ",", 2, "]".
            String separator = "[";
            for (Object element : (Collection) value) {
                write(separator);
                separator = ",";
                addValue(element);
            }
            write(separator.equals("[") ? "[]" : "]");
        } else {
            // Lookup is by exact class, so a subclass without an entry of its own goes to the
            // fallback; object encoders win over value encoders.
            ValueEncoder encoder = (ValueEncoder) objectEncoders.get(value.getClass());
            if (encoder == null) encoder = (ValueEncoder) valueEncoders.get(value.getClass());
            (encoder != null ? encoder : fallback).encode(value, this);
        }
    }

    private void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
