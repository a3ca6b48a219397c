/*
 * Holds the curve and the key material variant; each curve type carries its Java EC parameter
 * spec.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

/** Tink's ECDSA parameters, as far as key building reads them; variant is a level-2 KeyMaterialType. */
public final class EcdsaSettings {
    public final CurveType curveType;
    public final KeyMaterialType variant;

    public EcdsaSettings(CurveType curveType, KeyMaterialType variant) {
        this.curveType = curveType;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        // Every variant except NO_PREFIX requires an ID, so NO_PREFIX is the only case that
        // returns false.
        return variant != KeyMaterialType.NO_PREFIX;
    }

    public static final class CurveType {
        public final ECParameterSpec spec;

        public CurveType(ECParameterSpec spec) {
            this.spec = spec;
        }
    }
}
