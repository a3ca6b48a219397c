/*
 * Key pairing a class with a ByteArrayValue identifier; two keys match only when both the class
 * and the identifier are equal.
 */
package unnamed;

import java.util.Objects;

public final class TypedId {
    public final ByteArrayValue identifier;
    public final Class type;

    public TypedId(Class cls, ByteArrayValue identifier) {
        this.type = cls;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypedId) {
            TypedId typedId = (TypedId) obj;
            if (typedId.type.equals(this.type) && typedId.identifier.equals(this.identifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.identifier);
    }

    @Override
    public final String toString() {
        String simpleName = this.type.getSimpleName();
        // String.valueOf turns a null identifier into "null" instead of throwing.
        String valueOf = String.valueOf(this.identifier);
        // 21 is the length of the ", object identifier: " separator, so the builder never grows;
        // e.g. type Foo and identifier x give "Foo, object identifier: x".
        StringBuilder sb = new StringBuilder(valueOf.length() + simpleName.length() + 21);
        sb.append(simpleName);
        sb.append(", object identifier: ");
        sb.append(valueOf);
        return sb.toString();
    }
}
