/*
 * Holds an ECDSA public key's settings and point, with its output prefix and ID requirement.
 * idRequirement is an Integer, so it can be null.
 */
package unnamed;

import java.security.spec.ECPoint;

/** Tink's ECDSA public key. */
public final class EcdsaPublicKeyValue {
    public final EcdsaSettings settings;
    public final ECPoint publicPoint;
    public final ByteArrayValue outputPrefix;
    public final Integer idRequirement;

    public EcdsaPublicKeyValue(EcdsaSettings settings, ECPoint publicPoint, ByteArrayValue outputPrefix, Integer idRequirement) {
        this.settings = settings;
        this.publicPoint = publicPoint;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
