/*
 * supportsType lets a caller pick an adapter by class, and deserialize then converts the parsed
 * value to the requested Type.
 */
package unnamed;

import java.lang.reflect.Type;

import org.json.alipay.JSONException;

/** Turns a value parsed by the Alipay SDK's org.json.alipay into a Java value of a given type. */
public interface ValueAdapter {
    Object deserialize(Object value, Type format) throws IllegalAccessException, InstantiationException, JSONException;

    boolean supportsType(Class type);
}
