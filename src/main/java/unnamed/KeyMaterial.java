/*
 * Wraps one ByteArrayValue, fixed at construction and exposed as a public field.
 */
package unnamed;

/** Tink's secret key bytes. */
public final class KeyMaterial {
    public final ByteArrayValue bytes;

    public KeyMaterial(ByteArrayValue bytes) {
        this.bytes = bytes;
    }
}
