/*
 * Turns a value of type a into a HashSet by passing each of its elements, together with the Set's
 * element type, to e.a.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import com.alipay.sdk.m.g.e;

import org.json.alipay.JSONException;
import org.json.alipay.a;

public final class SetTypeAdapter
implements ValueAdapter {
    @Override
    public final Object deserialize(Object value, Type format) throws IllegalAccessException, InstantiationException, JSONException {
        Type o = Object.class;
        // Only an instance whose class is exactly a is accepted; any other value, a subclass
        // included, gives null.
        if (!value.getClass().equals(a.class)) {
            return null;
        }
        a array = (a)value;
        HashSet<Object> hashSet = new HashSet<Object>();
        if (format instanceof ParameterizedType) {
            // For Set<String> the element type is String; a raw Set leaves it as Object.
            o = ((ParameterizedType)format).getActualTypeArguments()[0];
        }
        int i = 0;
        while (i < array.a()) {
            // Converted elements that are equal collapse into a single entry.
            hashSet.add(e.a(array.a(i), o));
            ++i;
        }
        return hashSet;
    }

    @Override
    public final boolean supportsType(Class re) {
        return Set.class.isAssignableFrom(re);
    }
}
