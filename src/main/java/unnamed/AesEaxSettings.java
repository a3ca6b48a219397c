/*
 * Key size in bytes plus the output variant.
 */
package unnamed;

/** Tink's AES-EAX parameters, as far as key building reads them. */
public final class AesEaxSettings {
    public final int keySizeBytes;
    public final AesEaxVariant variant;

    public AesEaxSettings(int keySizeBytes, AesEaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /**
     * Identity is enough because AesEaxVariant has only its three constants: TINK and CRUNCHY give
     * true, NO_PREFIX gives false.
     */
    public boolean hasIdRequirement() {
        return variant != AesEaxVariant.NO_PREFIX;
    }
}
