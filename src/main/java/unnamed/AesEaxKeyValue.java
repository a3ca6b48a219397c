/*
 * An immutable AES-EAX key: its parameters, secret material, the prefix its outputs carry and an
 * optional id.
 */
package unnamed;

/** Tink's AES-EAX key. */
public final class AesEaxKeyValue {
    public final AesEaxSettings settings;
    public final KeyMaterial keyMaterial;
    public final ByteArrayValue outputPrefix;
    /**
     * Boxed so it can be null when there is no id.
     */
    public final Integer idRequirement;

    public AesEaxKeyValue(AesEaxSettings settings, KeyMaterial keyMaterial, ByteArrayValue outputPrefix, Integer idRequirement) {
        this.settings = settings;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
